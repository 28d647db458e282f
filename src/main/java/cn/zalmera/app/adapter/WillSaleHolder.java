/*
 * Holds the time label, discount, name, image and line views of one upcoming-sale row, reused when
 * ListView recycles it.
 */
package cn.zalmera.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class WillSaleHolder {
    TextView timeLabel;
    TextView discount;
    TextView name;
    NetworkImageView image;

    View lineTop;
    View lineMiddle;
    View lineBottom;
    final MallListAdapter adapter;

    WillSaleHolder(MallListAdapter adapter) {
        this.adapter = adapter;
    }
}
