/*
 * RecyclerView row holder that looks each child view up by id once and caches it in a SparseArray.
 * Its setters return this, so calls chain, e.g. setText(...).setImageUrl(...). Empty text and URL
 * values are replaced rather than skipped, so a recycled row shows blank text and the placeholder
 * instead of the previous item's values.
 */
package cn.zalmera.app.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;

public class BeauticianItemView extends RecyclerView.ViewHolder {
    private Context context;
    private View root;
    private SparseArray<View> views;

    public BeauticianItemView(Context context, View itemView) {
        super(itemView);

        views = new SparseArray<>();

        this.context = context;

        this.root = itemView;
    }

    public BeauticianItemView setClickListener(int resId, View.OnClickListener listener){
        View view = this.findView(resId);

        view.setOnClickListener(listener);

        return this;
    }

    public BeauticianItemView setText(int resId, String text){
        TextView view = this.findView(resId);

        // Null and empty both become "", which clears text left from the item this holder showed
        // before.
        if(!TextUtils.isEmpty(text))
            view.setText(text);
        else
            view.setText("");

        return this;
    }

    public BeauticianItemView setBackgroundColor2(int resId, int color){
        View view = this.findView(resId);

        view.setBackgroundColor(color);

        return this;
    }

    public BeauticianItemView setBackgroundResource(int resId, int backgroundRes){
        View view = this.findView(resId);

        view.setBackgroundResource(backgroundRes);

        return this;
    }

    public BeauticianItemView setImageUrl(int viewId, String url) {
        ImageView imageView = this.findView(viewId);

        // An empty URL shows the placeholder directly, without starting a request.
        if (!TextUtils.isEmpty(url))
            ImageHelper.loadImage(imageView, url);
        else
            imageView.setImageResource(R.drawable.image_load_bg);

        return this;
    }

    public <T extends View> T findView(int viewId) {
        // Each id is searched in the row only on its first use; later calls reuse the cached view.
        View view = views.get(viewId);

        if (view==null){
            view =  root.findViewById(viewId);

            views.put(viewId,view);
        }

        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment.
        return (T) view;
    }

    public BeauticianItemView setTextColor2(int resId, int color) {
        TextView view = this.findView(resId);

        view.setTextColor(color);

        return this;
    }

    public View getRoot() {
        return root;
    }
}
