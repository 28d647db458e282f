/*
 * Shows store goods with name, promotion text, struck-through original price, discounted price,
 * sales count, postage, picture and a computed discount. Rows are recycled through
 * GoodsViewHolder. Pictures load through NetworkImageView with one ImageLoader per adapter on the
 * application's shared Volley queue. The style is fixed at construction: style 1 recolors the
 * discount texts and swaps the icon background, and any other value keeps the layout's defaults.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.Goods;
import cn.zalmera.app.util.BitmapCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

/**
 * 门店商品适配器 美容院 = 风格1 默认 = 风格0
 */
public class GoodsAdapter extends BaseAdapter {
    private List<Goods> goods;// 商品列表
    private Context mcontext;// 上下文

    private int style;// 风格1 /风格0

    private ImageLoader mImageLoader;

    public GoodsAdapter(List<Goods> lst, Context context, int style) {
        // The list is kept by reference. Callers that change it must call notifyDataSetChanged
        // themselves.
        this.goods = lst;
        this.mcontext = context;
        this.style = style;

        // All adapters share the application's Volley queue; each adapter builds its own image
        // loader on it.
        mImageLoader = new ImageLoader(MyApplication.getRequestQueue(), new BitmapCache());
    }

    public Goods getGoodsAt(int position) {
        return goods.get(position);
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return getGoodsAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GoodsViewHolder holder;

        if (convertView == null) {

            holder = new GoodsViewHolder(this);

            convertView = View.inflate(mcontext, R.layout.beautyparlor_listgoods, null);
            holder.picView = (NetworkImageView) convertView.findViewById(R.id.item_beaytyparlor_goodspic);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_beaytyparlor_goodsname);
            holder.salepointView = (TextView) convertView.findViewById(R.id.item_beaytyparlor_goodsressllerpoint);
            holder.originalPriceView = (TextView) convertView.findViewById(R.id.item_beaytyparlor_originalprice);
            holder.discountPriceView = (TextView) convertView.findViewById(R.id.item_beauty_parlor_discountprice);
            holder.qtyView = (TextView) convertView.findViewById(R.id.item_beaytyparlor_goodsqty);
            holder.carriageView = (TextView) convertView.findViewById(R.id.item_beaytyparlor_carriageprice);
            holder.discountView = (TextView) convertView.findViewById(R.id.item_beatyparlor_gooddisc);
            holder.iconView = (ImageView) convertView.findViewById(R.id.item_beaytyparlor_iconcy);

            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }

        // 根据样式改变颜色
        if (style == 1) {

            holder.discountView.setTextColor(Color.parseColor("#c13c9d"));
            holder.discountPriceView.setTextColor(Color.parseColor("#c13c9d"));
            holder.iconView.setBackgroundResource(R.drawable.prettyhome_info);
        }

        Goods item = goods.get(position);

        holder.nameView.setText(item.getName());
        holder.salepointView.setText(item.getSalepoint());
        holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 加中划线
        holder.originalPriceView.setText("原价:" + item.getPrice());
        holder.discountPriceView.setText("¥" + item.getDiscprice());
        holder.qtyView.setText("销量:" + item.getQty());
        holder.carriageView.setText("邮费:" + item.getCarriageprice() + " 元");

        // NetworkImageView shows default_error while the image loads and again if the load fails.
        // setImageUrl replaces any earlier request on a recycled view.
        holder.picView.setDefaultImageResId(R.drawable.default_error);
        holder.picView.setErrorImageResId(R.drawable.default_error);
        holder.picView.setImageUrl(item.getPicfile(), mImageLoader);

        // 计算折扣
        if (item.getDiscprice() == item.getPrice()) {
            holder.discountView.setText("10折");
        } else {
            // The float casts give fractional division. For example, price 200 and discprice 150
            // give 150 / 200 * 10 = 7.5, shown as "7.5折".
            double disc = (float) item.getDiscprice() / (float) item.getPrice() * 10f;
            // 保留一位小数
            String str = String.format("%.1f", disc);
            holder.discountView.setText(str + "折");
        }

        return convertView;
    }

}
