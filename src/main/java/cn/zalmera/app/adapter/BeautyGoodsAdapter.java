/*
 * Fills one ListView row per BPDetailGoods with the title, the discounted price, the
 * struck-through original price and the picture, all through the ServiceViewHolder passed to
 * convert.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseListAdapter;
import cn.zalmera.app.beans.BPDetailGoods;
import cn.zalmera.app.util.ServiceViewHolder;

import java.util.List;

/**
 * ListView adapter for a salon's goods (美妆美目), with the row of the detail page's goods list.
 */
public class BeautyGoodsAdapter extends BaseListAdapter<BPDetailGoods> {

    public BeautyGoodsAdapter(Context context, List<BPDetailGoods> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_bp_delivery_list;
    }

    @Override
    public void convert(ServiceViewHolder holder, BPDetailGoods data) {
        holder.setText2(R.id.beauty_title, data.getName());
        // Example: discprice 99 and price 199 give ¥99 here and 原价199 in the struck line below.
        holder.setText2(R.id.good_price, "¥" + data.getDiscprice());
        TextView oldPrice = holder.findView(R.id.olde_price);
        oldPrice.setText("原价" + data.getPrice());
        // setPaintFlags replaces the whole flag set, so it runs on every bind; anti-aliasing is
        // OR-ed in so that striking the text does not turn it off.
        oldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.setImageUrl(R.id.img_goods, data.getPicfile());
    }
}
