/*
 * Holds the views of one goods row in MallListAdapter, looked up once when the row is inflated and
 * read back from the view's tag when it is recycled.
 */
package cn.zalmera.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class GoodsHolder {
    TextView name;
    TextView salePoint;
    TextView discountLabel;
    TextView price;
    TextView originalPrice;
    TextView sales;
    TextView shipping;
    ImageView badge;
    NetworkImageView image;
    View divider;
    final MallListAdapter adapter;

    GoodsHolder(MallListAdapter adapter) {
        this.adapter = adapter;
    }
}
