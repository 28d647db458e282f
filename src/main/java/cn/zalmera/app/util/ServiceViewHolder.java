/*
 * Adapter view holder for list rows reused through convertView. get either inflates a new row and
 * stores the holder in its tag, or reads the holder back from a recycled row. findView caches
 * child views by id, and the setters return this for chaining.
 */
package cn.zalmera.app.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ServiceViewHolder {
    private Context context;
    private  SparseArray<View> views;
    private int layoutId;
    private View convertView;

    private ServiceViewHolder(Context context, int layoutId){
        this.context = context;
        this.layoutId = layoutId;
        this.views = new SparseArray<>();
        // Inflating with a null parent means the layout params on the root of layoutId are not
        // applied.
        this.convertView = LayoutInflater.from(context).inflate(layoutId,null);
        this.convertView.setTag(this);
    }

    public static ServiceViewHolder get(Context context, View convertView, int layoutId)
    {
        // A recycled convertView must come from getConvertView of this class, or the cast of its
        // tag fails. layoutId is not checked on reuse.
        if (convertView == null) {
            return new ServiceViewHolder(context, layoutId);
        } else {
            return (ServiceViewHolder) convertView.getTag();
        }
    }

    public View getConvertView() {
        return convertView;
    }

    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);

        if (view==null){
            view =  convertView.findViewById(viewId);

            views.put(viewId,view);
        }

        return (T) view;
    }

    public ServiceViewHolder setText2(int resId, String text) {
        TextView view = this.findView(resId);

        view.setText(text);

        return this;
    }

    public ServiceViewHolder setImageUrl(int viewId, String url) {
        ImageView imageView = this.findView(viewId);

        // Unlike BeauticianItemView.setImageUrl, this passes the URL on even when it is empty.
        ImageHelper.loadImage(imageView,url);

        return this;
    }
}
