/*
 * Shows college articles as rows with name, lead, modified time, read count and a remote picture,
 * reusing recycled rows through CollegeViewHolder. The list passed in is stored by reference, and
 * addCollege appends to it. Each row's picture keeps its pending Volley request in the image
 * view's tag, so a recycled row can cancel it before loading the next picture.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.College;
import cn.zalmera.app.util.BitmapCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;

public class CollegeAdapter extends BaseAdapter {

    private ArrayList<College> colleges;
    private Context context;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;

    public CollegeAdapter(Context context, ArrayList<College> collegeList) {
        this.context = context;
        this.colleges = collegeList;
        inflater = LayoutInflater.from(context);
        // Every adapter instance builds its own image loader on the application's request queue.
        RequestQueue mRequestQueue = MyApplication.getRequestQueue();
        imageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
    }

    public void addCollege(College college) {
        // Appends without calling notifyDataSetChanged, so the caller must notify for the new row
        // to appear.
        colleges.add(college);
    }

    @Override
    public int getCount() {
        return colleges.size();
    }

    @Override
    public Object getItem(int position) {
        return colleges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollegeViewHolder holder;
        // Only a fresh row looks up its views; a recycled row takes its holder from the tag set
        // here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_college, null);
            holder = new CollegeViewHolder(this);
            holder.picture = (ImageView) convertView.findViewById(R.id.icon);
            holder.leftIcon = (ImageView) convertView.findViewById(R.id.left_icon);
            holder.rightIcon = (ImageView) convertView.findViewById(R.id.right_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.college_name_text);
            holder.leadText = (TextView) convertView.findViewById(R.id.lead_text);
            holder.modifiedTimeText = (TextView) convertView.findViewById(R.id.modified_time);
            holder.readCountText = (TextView) convertView.findViewById(R.id.read_count);
            convertView.setTag(holder);
        } else {
            holder = (CollegeViewHolder) convertView.getTag();
        }
        College college = (College) getItem(position);
        holder.nameText.setText(college.getName());
        holder.leadText.setText(college.getLead());
        holder.modifiedTimeText.setText(college.getLastmodifiedtime());
        holder.readCountText.setText(college.getReadcount());

        // The default image shows while loading and again on error.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.picture, R.drawable.default_img, R.drawable.default_img);
        // The tag holds the request from this view's previous bind; cancelling it keeps a slow
        // response for an earlier college from overwriting this row's picture.
        Object previous = holder.picture.getTag();
        if (previous instanceof ImageLoader.ImageContainer) {
            ((ImageLoader.ImageContainer) previous).cancelRequest();
        }
        // Storing the new container lets the next bind of this recycled view cancel it in turn. If
        // the tag holds anything other than an ImageContainer, nothing is cancelled.
        holder.picture.setTag(imageLoader.get(college.getPicfile(), listener));

        return convertView;
    }

}
