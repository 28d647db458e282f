/*
 * Pairs each label with the drawable resource at the same index in icons and shows them in
 * item_order_simple rows. The row count comes from labels alone. Both the labels and icons are
 * kept by reference.
 */
package cn.zalmera.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;

import java.util.List;

public class LabelIconAdapter extends BaseAdapter {

    private List<String> labels;
    /**
     * Must have at least as many entries as labels. getView indexes it by the same position and
     * throws ArrayIndexOutOfBoundsException for a missing icon.
     */
    private int[] icons;

    public LabelIconAdapter(List<String> labels, int[] icons) {

        this.labels = labels;
        this.icons = icons;
    }

    public String getLabelAt(int position) {

        return labels.get(position);
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return getLabelAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LabelIconViewHolder holder;

        if (convertView == null) {

            holder = new LabelIconViewHolder(this);
            // Takes the inflater from the parent's context, so the adapter needs no stored
            // Context.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_simple, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_pretty_order_item);
            holder.labelView = (TextView) convertView.findViewById(R.id.txt_pretty_order_label);

            convertView.setTag(holder);

        } else {
            holder = (LabelIconViewHolder) convertView.getTag();
        }

        // 显示图标/标签
        holder.iconView.setImageResource(icons[position]);
        holder.labelView.setText(labels.get(position));

        return convertView;
    }
}
