/*
 * Holds the title, subtitle, countdown, image and three line views of one countdown advert row,
 * looked up once and reused through the view's tag.
 */
package cn.zalmera.app.adapter;

import android.view.View;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.android.volley.toolbox.NetworkImageView;

class CountdownHolder {
    TextView title;
    TextView subtitle;
    CountdownView countdown;
    NetworkImageView image;

    View lineTop;
    View lineMiddle;
    View lineBottom;
    final MallListAdapter adapter;

    CountdownHolder(MallListAdapter adapter) {
        this.adapter = adapter;
    }
}
