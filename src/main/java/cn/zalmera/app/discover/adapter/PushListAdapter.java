/*
 * Binds placement history rows and makes each row clickable, passing its item. reset empties the
 * list before a fresh load. setOnItemClickListener must be called before binding, because each row
 * captures the listener when it binds.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Context;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseRecyclerAdapter;
import cn.zalmera.app.base.OnItemClickListener;
import cn.zalmera.app.discover.model.PushModel;
import cn.zalmera.app.util.BeauticianItemView;

import java.util.ArrayList;

/**
 * 宝箱投放记录列表：投放时间、地点、数量、有效期
 */
public class PushListAdapter extends BaseRecyclerAdapter<PushModel> {

    private OnItemClickListener itemClickListener;

    public PushListAdapter(Context context) {
        super(context, new ArrayList<PushModel>());
    }

    /**
     * 清空列表，从第一页开始
     */
    public void reset() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_discover_push;
    }

    @Override
    public void convert(BeauticianItemView itemView, PushModel item, int position) {
        itemView.setText(R.id.tv_push_time, item.getPushtime());
        itemView.setText(R.id.tv_push_area, item.getAreainfo());
        // For example, pushcount 5 shows 投放5个.
        itemView.setText(R.id.tv_push_count, "投放" + item.getPushcount() + "个");
        itemView.setText(R.id.tv_push_valid, item.getStarttime() + " 至 " + item.getEndtime());
        // No long-click listener is passed and none is set on the row, so long presses are left to
        // the view's default handling.
        itemView.getRoot().setOnClickListener(new DataItemClickListener(itemClickListener, null, itemView, position, item));
    }
}
