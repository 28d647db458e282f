/*
 * Holds one order row's views, found once when OrderAdapter inflates the row, so recycled rows
 * skip the lookups; imageView's own tag later carries the pending image request.
 */
package cn.zalmera.app.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrderViewHolder2 {
    final OrderAdapter adapter;

    LinearLayout goodsLayout;
    TextView orderNoView;
    TextView statusView;
    TextView titleView;
    TextView specView;
    TextView priceView;
    TextView qtyView;
    TextView amountView;
    ImageView imageView;
    Button actionButton;

    OrderViewHolder2(OrderAdapter orderAdapter) {
        this.adapter = orderAdapter;
    }
}
