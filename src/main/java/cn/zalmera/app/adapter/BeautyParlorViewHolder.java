/*
 * Caches the views of one beauty-service row so BeautyParlorAdapter can refill a recycled row
 * without repeated view lookups.
 */
package cn.zalmera.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BeautyParlorViewHolder {
	TextView nameView;
	TextView salePointView;
	TextView priceView;
	TextView discountPriceView;
	TextView serviceMinuteView;
	TextView distanceView;
	TextView vendorNameView;
	TextView addressView;
	TextView scoreView;
	ImageView pictureView;
	final BeautyParlorAdapter adapter;

	BeautyParlorViewHolder(BeautyParlorAdapter adapter) {
		this.adapter = adapter;
	}
}
