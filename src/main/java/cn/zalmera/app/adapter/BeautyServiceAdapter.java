/*
 * Lists beauty parlor services, one fresh row per position, filling prices, duration and a remote
 * picture from each BeautyParlorService. The list is kept by reference, so positions follow
 * whatever the caller puts in it. Images come through a Volley ImageLoader with a BitmapCache.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.BeautyParlorService;
import cn.zalmera.app.util.BitmapCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.List;

public class BeautyServiceAdapter extends BaseAdapter {

    private List<BeautyParlorService> services;
    private ImageLoader imageLoader;
    Context context;

    public BeautyServiceAdapter(Context context, List<BeautyParlorService> services) {
        this.context = context;
        this.services = services;
        // Each adapter creates its own Volley request queue from the given context instead of
        // sharing one.
        RequestQueue mRequestQueue = Volley.newRequestQueue(context);
        imageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
    }

    public BeautyParlorService getService(int position) {
        return services.get(position);
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return getService(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row and holder are inflated on every call; convertView is not reused.
        DetailViewHolder detailViewHolder = new DetailViewHolder(this);
        View view = View.inflate(context, R.layout.fragment_service_detail, null);
        detailViewHolder.priceView = (TextView) view.findViewById(R.id.price_text);
        detailViewHolder.oldPriceView = (TextView) view.findViewById(R.id.discount_view);
        detailViewHolder.salesView = (TextView) view.findViewById(R.id.sales_view);
        detailViewHolder.discountView = (TextView) view.findViewById(R.id.discount_info_view);
        detailViewHolder.stockView = (TextView) view.findViewById(R.id.stock_info_view);
        detailViewHolder.imageView = (ImageView) view.findViewById(R.id.image_view);
        detailViewHolder.buyButton = (Button) view.findViewById(R.id.buy_button);
        view.setTag(detailViewHolder);

        BeautyParlorService item = services.get(position);
        // The price_text view shows the service name and the discount_view view shows the sale
        // point text.
        detailViewHolder.priceView.setText(item.getName());
        detailViewHolder.oldPriceView.setText(item.getSalepoint());

        detailViewHolder.discountView.setText("院线价" + item.getPrice());
        // The strike-through flag crosses out the labelled list price; anti-aliasing is passed too
        // because setFlags replaces the whole flag set.
        detailViewHolder.discountView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        detailViewHolder.salesView.setText("¥" + item.getDiscprice());
        // Duration shows as the service minutes followed by the minutes suffix.
        detailViewHolder.stockView.setText(item.getServiceminute() + "分钟");

        // The click handler receives this adapter and the row position.
        detailViewHolder.buyButton.setOnClickListener(new ToastClickListener(this, position));
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(detailViewHolder.imageView, R.drawable.default_img,
                R.drawable.default_img);
        // The default image shows while loading and when the request fails.
        imageLoader.get(item.getPicfile(), listener);
        return view;
    }

}
