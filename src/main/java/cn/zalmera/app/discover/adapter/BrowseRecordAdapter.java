/*
 * Binds receive records to rows: member name, receive time, and a third line whose content depends
 * on the chest type set through setChestType.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Context;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseRecyclerAdapter;
import cn.zalmera.app.discover.model.TriggerModel;
import cn.zalmera.app.util.BeauticianItemView;

import java.util.ArrayList;

/**
 * 浏览/使用记录列表：会员、领取时间，图文和H5宝箱显示浏览时间，其他宝箱显示使用时间
 */
public class BrowseRecordAdapter extends BaseRecyclerAdapter<TriggerModel> {

    /**
     * Stays 0 until setChestType is called. It must be set before rows bind, or types 3 and 6 fall
     * back to the checked rule.
     */
    private int chestType;

    public BrowseRecordAdapter(Context context) {
        super(context, new ArrayList<TriggerModel>());
    }

    public void setChestType(int chestType) {
        this.chestType = chestType;
    }

    /**
     * 清空列表，从第一页开始
     */
    public void reset() {
        // Clears the adapter's items list and redraws so the list shows nothing until new pages
        // arrive.
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_discover_record;
    }

    @Override
    public void convert(BeauticianItemView itemView, TriggerModel item, int position) {
        itemView.setText(R.id.tv_record_name, item.getMembername());
        itemView.setText(R.id.tv_record_time, item.getGettime());
        // Types 3 and 6 always show checktime. Any other type shows it only when checked is 1; for
        // example, type 1 with checked 0 shows 未使用.
        if (chestType == 3 || chestType == 6 || item.getChecked() == 1) {
            itemView.setText(R.id.tv_record_info, item.getChecktime());
        } else {
            itemView.setText(R.id.tv_record_info, "未使用");
        }
    }
}
