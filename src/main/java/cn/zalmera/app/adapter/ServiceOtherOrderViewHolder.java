/*
 * Caches the child views of one ServiceOtherOrderPayAdapter row so that getView finds them only
 * once per inflated row; it is kept as the row view's tag.
 */
package cn.zalmera.app.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ServiceOtherOrderViewHolder {
    final ServiceOtherOrderPayAdapter adapter;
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

    ServiceOtherOrderViewHolder(ServiceOtherOrderPayAdapter adapter) {
        this.adapter = adapter;
    }
}
