/*
 * Keeps references to one goods row's image, prices, sales, stock, discount and buy button,
 * together with the owning BeautyServiceAdapter, so a recycled row is refilled without new view
 * lookups.
 */
package cn.zalmera.app.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class DetailViewHolder {
    final BeautyServiceAdapter adapter;
    ImageView imageView;
    TextView priceView;
    TextView oldPriceView;
    TextView salesView;
    TextView stockView;
    Button buyButton;
    TextView discountView;

    DetailViewHolder(BeautyServiceAdapter bpDeliverySercieAdapter) {
        this.adapter = bpDeliverySercieAdapter;
    }
}
