/*
 * Lists trigger or claim records in a RecyclerView, one row per TriggerModel, using the base
 * adapter's items list; callbacks append pages to it and reset() empties it before reloading.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Context;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseRecyclerAdapter;
import cn.zalmera.app.discover.model.TriggerModel;
import cn.zalmera.app.util.BeauticianItemView;

import java.util.ArrayList;

/**
 * 触发/领取记录列表：会员、时间、地点
 */
public class RecordListAdapter extends BaseRecyclerAdapter<TriggerModel> {

    public RecordListAdapter(Context context) {
        // Starts with an empty list that pages are later appended to.
        super(context, new ArrayList<TriggerModel>());
    }

    /**
     * 清空列表，从第一页开始
     */
    public void reset() {
        items.clear();
        // Without this notify the view would keep drawing rows that are no longer in items.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_discover_record;
    }

    @Override
    public void convert(BeauticianItemView itemView, TriggerModel item, int position) {
        // Binds member name, time and area text into the three text views of item_discover_record.
        itemView.setText(R.id.tv_record_name, item.getMembername());
        itemView.setText(R.id.tv_record_time, item.getGettime());
        itemView.setText(R.id.tv_record_info, item.getAreainfo());
    }
}
