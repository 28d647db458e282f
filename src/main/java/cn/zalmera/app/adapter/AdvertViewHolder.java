/*
 * Holds the title text, banner image and divider of one banner row in HomeListAdapter, looked up
 * once and kept in the row's tag.
 */
package cn.zalmera.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * ViewHolder for Advertisement
 */
class AdvertViewHolder {

    TextView titleText;
    NetworkImageView bannerImage;

    // Lower Splitter
    View divider;

    final HomeListAdapter owner;

    AdvertViewHolder(HomeListAdapter homeListAdapter) {
        owner = homeListAdapter;
    }
}
