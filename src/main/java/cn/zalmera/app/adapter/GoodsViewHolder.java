/*
 * Keeps one goods row's views, found once at inflation and stored as the row's tag.
 * GoodsAdapter.getView refills them on every bind.
 */
package cn.zalmera.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * 每个商品条目view信息
 */
class GoodsViewHolder {

    TextView discountView;//折扣
    TextView nameView;//商品名
    TextView salepointView;//促销信息

    TextView originalPriceView;//原价
    TextView discountPriceView;//折扣价
    TextView qtyView;//销售数量
    TextView carriageView;//邮费

    NetworkImageView picView;//图片
    ImageView iconView;//图标
    final GoodsAdapter adapter;

    GoodsViewHolder(GoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
