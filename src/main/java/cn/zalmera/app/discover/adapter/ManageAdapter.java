/*
 * Binds management rows: thumbnail, title, validity period and count. mode is fixed at
 * construction, and only mode 3 changes the status label.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Context;
import android.graphics.Color;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseRecyclerAdapter;
import cn.zalmera.app.discover.model.M_S_S_Model;
import cn.zalmera.app.util.BeauticianItemView;

import java.util.List;

/**
 * 素材管理列表（埋置、素材库、失效）。mode：0埋置 1素材库/失效 2优惠券埋置 3优惠券失效
 */
public class ManageAdapter extends BaseRecyclerAdapter<M_S_S_Model> {

    private final int mode;

    public ManageAdapter(Context context, List<M_S_S_Model> datas, int mode) {
        super(context, datas);
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_discover;
    }

    @Override
    public void convert(BeauticianItemView itemView, M_S_S_Model model, int position) {
        itemView.setImageUrl(R.id.iv_discover_item_photo, model.getImgsrc());
        itemView.setText(R.id.tv_discover_item_title, model.getTitile());
        itemView.setText(R.id.tv_discover_item_number, "生效时间：" + model.getStartTime() + " 至 " + model.getEndTime());
        itemView.setText(R.id.tv_discover_item_num, " " + model.getNum());
        // Modes other than 3 leave the status text and color from the layout. Because mode never
        // changes, recycled rows stay consistent.
        if (mode == 3) {
            itemView.setText(R.id.tv_discover_item_status, "已失效");
            itemView.setTextColor2(R.id.tv_discover_item_status, Color.parseColor("#999999"));
        }
    }
}
