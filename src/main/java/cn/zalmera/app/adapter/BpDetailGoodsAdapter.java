/*
 * Recycler adapter that fills each goods row with name, discounted and original price, carriage
 * price, monthly sales, stock, a discount label and a network image. convert binds one row through
 * the BeauticianItemView helper, and getLayoutId names the row layout.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseRecyclerAdapter;
import cn.zalmera.app.beans.BPDetailGoods;
import cn.zalmera.app.util.BeauticianItemView;
import cn.zalmera.app.util.ImageHelper;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class BpDetailGoodsAdapter extends BaseRecyclerAdapter<BPDetailGoods> {
    @Override
    public int getLayoutId() {
        return R.layout.item_bp_delivery_list;
    }

    public BpDetailGoodsAdapter(Context context, List<BPDetailGoods> mData) {
        super(context, mData);
    }

    @Override
    public void convert(BeauticianItemView viewholder, BPDetailGoods data, int position) {
        viewholder.setText(R.id.beauty_title, data.getName());
        viewholder.setText(R.id.good_price, "¥" + data.getDiscprice());
        viewholder.setText(R.id.service_price, String.valueOf(data.getCarriageprice()));
        viewholder.setText(R.id.lb_sales, "月销" + data.getSaleqty() + "件");
        viewholder.setText(R.id.good_stock, "只剩" + data.getQty() + "件");
        TextView discount = (TextView) viewholder.findView(R.id.beauty_discount);

        // The discount is shown as tenths of the full price to one decimal, e.g. discprice 45 and
        // price 60 give 45/60*10 = 7.5, shown as "7.5折"; equal prices show "10折".
        if (data.getDiscprice() == data.getPrice()) {
            discount.setText("10折");
        } else {
            discount.setText(String.format("%.1f", (double) ((float) data.getDiscprice() / ((float) data
                    .getPrice()) * 10f)) + "折");
        }

        TextView oldPrice = (TextView) viewholder.findView(R.id.olde_price);
        oldPrice.setText(String.valueOf("原价" + data.getPrice()));
        // Setting both flags together replaces any earlier paint flags on the view with
        // strike-through plus anti-aliasing.
        oldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        NetworkImageView imageView = (NetworkImageView) viewholder.findView(R.id.img_goods);
        ImageHelper.loadNetworkImage(data.getPicfile(), imageView);
    }
}
