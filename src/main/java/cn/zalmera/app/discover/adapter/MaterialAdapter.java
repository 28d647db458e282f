/*
 * Binds material rows: picture, title and validity. It attaches a fresh DataItemClickListener on
 * every bind, so click and long-click report the row's current position and item even for recycled
 * views.
 */
package cn.zalmera.app.discover.adapter;

import android.content.Context;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseRecyclerAdapter;
import cn.zalmera.app.base.OnItemClickListener;
import cn.zalmera.app.base.OnItemLongClickListener;
import cn.zalmera.app.discover.model.MaterialModel;
import cn.zalmera.app.util.BeauticianItemView;

import java.util.List;

/**
 * 素材库列表：图片、标题、有效期；点击看统计，长按弹出操作
 */
public class MaterialAdapter extends BaseRecyclerAdapter<MaterialModel> {

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public MaterialAdapter(Context context, List<MaterialModel> materials, int type) {
        super(context, materials);
    }

    /**
     * Listeners are captured at bind time, so set them before the list is shown. Rows already
     * bound keep whatever listener was set when they bound.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_discover_material;
    }

    @Override
    public void convert(BeauticianItemView itemView, MaterialModel item, int position) {
        itemView.setImageUrl(R.id.iv_material_pic, item.getPicUrl());
        itemView.setText(R.id.tv_material_title, item.getTitle());
        itemView.setText(R.id.tv_material_time, "生效时间：" + item.getStartTime() + " 至 " + item.getEndTime());
        DataItemClickListener listener = new DataItemClickListener(itemClickListener, itemLongClickListener,
                itemView, position, item);
        // The same listener object handles both the click and the long press on the row root.
        itemView.getRoot().setOnClickListener(listener);
        itemView.getRoot().setOnLongClickListener(listener);
    }
}
