/*
 * Caches the child views of one order row so that BeautyOrderPayAdapter.getView looks them up only
 * once per inflated row; the holder is stored as the row view's tag.
 */
package cn.zalmera.app.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class BeautyOrderViewHolder {
    final BeautyOrderPayAdapter adapter;
    TextView orderNoText;
    ImageView imageView;
    TextView statusText;
    TextView goodsNameText;
    TextView priceText;
    TextView durationText;
    TextView quantityText;
    TextView totalText;
    Button actionButton;
    TextView serviceTimeText;

    BeautyOrderViewHolder(BeautyOrderPayAdapter adapter) {
        this.adapter = adapter;
    }
}
