/*
 * Caches the ten views of one item_order_btn row for OtherOrderAdapter; it is kept in the row's
 * tag and refilled on each bind.
 */
package cn.zalmera.app.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class OtherOrderViewHolder {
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
	final OtherOrderAdapter adapter;

	OtherOrderViewHolder(OtherOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
