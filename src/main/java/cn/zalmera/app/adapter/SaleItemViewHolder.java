/*
 * Caches the picture, discount, name and start time texts and three bottom bars of one
 * upcoming-sale row in HomeListAdapter.
 */
package cn.zalmera.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * for Will be sale item
 */
class SaleItemViewHolder {
    NetworkImageView picture;
    TextView discountText;
    TextView nameText;
    TextView startTimeText;

    // Bottom Bars
    View leftBar;
    View midBar;
    View rightBar;

    final HomeListAdapter owner;

    SaleItemViewHolder(HomeListAdapter homeListAdapter) {
        owner = homeListAdapter;
    }
}
