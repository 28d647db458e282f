/*
 * Caches the image, title and subtitle texts, three bottom bars and the countdown timer of one
 * countdown row that HomeListAdapter binds and reuses through the row's tag.
 */
package cn.zalmera.app.adapter;

import android.view.View;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * ViewHolder for countdown item
 */
class CountdownViewHolder {
    NetworkImageView image;
    TextView titleText;
    TextView subtitleText;

    // Lower Splitter
    View leftBar;
    View midBar;
    View rightBar;
    CountdownView countdown;

    final HomeListAdapter owner;

    CountdownViewHolder(HomeListAdapter homeListAdapter) {
        owner = homeListAdapter;
    }
}
