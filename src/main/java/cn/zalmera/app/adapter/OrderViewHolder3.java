/*
 * Caches the ten views of one item_order_btn row for OrderAdapter2, which stores this holder in
 * the row's tag and refills it on every bind.
 */
package cn.zalmera.app.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class OrderViewHolder3 {
	TextView orderNumberView;
	TextView statusView;
	TextView goodsNameView;
	TextView serviceTimeView;
	TextView serviceMinuteView;
	TextView priceView;
	TextView quantityView;
	TextView totalView;
	Button actionButton;
	ImageView pictureView;
	final OrderAdapter2 adapter;

	OrderViewHolder3(OrderAdapter2 adapter) {
		this.adapter = adapter;
	}
}
