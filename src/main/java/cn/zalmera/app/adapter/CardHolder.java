/*
 * Holds the views of one card row, including two buttons, a container layout and a picture, plus
 * the EvaluateGoodsAdapter that created it, so rows refill without lookups.
 */
package cn.zalmera.app.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CardHolder {
	TextView nameView;
	TextView priceView;
	TextView ratingView;
	TextView distanceView;
	TextView addressView;
	Button firstButton;
	Button secondButton;
	TextView creditView;
	TextView extraView;
	LinearLayout container;
	ImageView pictureView;
	final EvaluateGoodsAdapter adapter;

	CardHolder(EvaluateGoodsAdapter adapter) {
		this.adapter = adapter;
	}
}
