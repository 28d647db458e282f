/*
 * Holds the child views of one OrderListAdapter row, including a container layout, so that a
 * recycled row can be rebound without searching for its views again.
 */
package cn.zalmera.app.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrderViewHolder {
    final OrderListAdapter adapter;
    LinearLayout containerLayout;
    TextView orderNoText;
    TextView statusText;
    TextView goodsNameText;
    TextView priceText ;
    TextView durationText;
    TextView quantityText;
    ImageView imageView;
    Button actionButton;
    TextView serviceTimeText;

    OrderViewHolder(OrderListAdapter adapter) {
        this.adapter = adapter;
    }
}
