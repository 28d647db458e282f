/*
 * Binds one BPDetailbeautician to one ListView row: getItemLayoutId names the row layout, and
 * convert fills that row's name, description, score and picture through the ServiceViewHolder it
 * is given.
 */
package cn.zalmera.app.adapter;

import android.content.Context;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseListAdapter;
import cn.zalmera.app.beans.BPDetailbeautician;
import cn.zalmera.app.util.ServiceViewHolder;

import java.util.List;

/**
 * ListView adapter for the salon's beauticians (美容师管理), with the row of the detail page's
 * beautician list.
 */
public class BeauticianListAdapter extends BaseListAdapter<BPDetailbeautician> {

    public BeauticianListAdapter(Context context, List<BPDetailbeautician> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.details_beautician_item;
    }

    @Override
    public void convert(ServiceViewHolder holder, BPDetailbeautician data) {
        holder.setText2(R.id.textName, data.getName());
        holder.setText2(R.id.textContent, data.getDescrip());
        // The score follows a fixed label with no formatting, so a score of 4.5 shows as 评分:4.5.
        holder.setText2(R.id.textScore, "评分:" + data.getScore());
        holder.setImageUrl(R.id.imgBeautician, data.getPicfile());
    }
}
