/*
 * List adapter for points records, each row showing a title and a signed point count. The records
 * list is kept as given, not copied. The type chosen at construction decides the sign for every
 * row.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.Intergral;

import java.util.ArrayList;

public class IntegralAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Intergral> integrals; // 数据集合
    private LayoutInflater inflater;
    /**
     * Fixed at construction, so one adapter never mixes added and deducted records.
     */
    private int type; //标记类型：积分记录有两种积分，增加和减少，0：增加；1：减少

    public IntegralAdapter(Context context, ArrayList<Intergral> integrals, int
            type) {
        this.context = context;
        // The caller's list is used directly, so changes to it appear only after
        // notifyDataSetChanged is called on this adapter.
        this.integrals = integrals;
        this.inflater = LayoutInflater.from(this.context);
        this.type = type;

    }

    @Override
    public int getCount() {
        return integrals.size();
    }

    @Override
    public Object getItem(int position) {
        return integrals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntegralViewHolder viewHolder;

        // A new row inflates its layout and stores the holder as its tag; a recycled row takes the
        // holder back from that tag.
        if (convertView == null) {
            viewHolder = new IntegralViewHolder(this);
            convertView = inflater.inflate(R.layout.item_integral_detail_list,
                    null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id
                    .integrate_intro);
            viewHolder.numView = (TextView) convertView.findViewById(R.id
                    .integrate_remainder);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (IntegralViewHolder) convertView.getTag();
        }

        Intergral intergral = integrals.get(position);

        viewHolder.titleView.setText(intergral.getTitle());
        // Any type other than 0 or 1 leaves numView untouched, so a recycled row would keep its
        // earlier text.
        if (this.type == 0) //增加：0
        {
            // The sign is prepended to getNum's text, e.g. 20 shows "+20" for type 0 and "-20" for
            // type 1.
            viewHolder.numView.setText("+" + intergral.getNum());
        } else if (this.type == 1) //减少：1
        {
            viewHolder.numView.setText("-" + intergral.getNum());
        }

        return convertView;
    }
}
