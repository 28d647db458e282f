/*
 * Holds the title, image and divider views of one bottom advert row, so MallListAdapter can rebind
 * a recycled row.
 */
package cn.zalmera.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class AdvertHolder {
    TextView title;
    NetworkImageView image;
    View divider;
    final MallListAdapter adapter;

    AdvertHolder(MallListAdapter adapter) {
        this.adapter = adapter;
    }
}
