/*
 * Holds the text, button and image views of one beauty service row, looked up once in
 * MallListAdapter.getView and reused through the view's tag.
 */
package cn.zalmera.app.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class BeautyServiceHolder {
    TextView name;
    TextView salePoint;
    TextView price;
    TextView originalPrice;
    TextView serviceMinutes;
    Button bookButton;
    ImageView image;
    final MallListAdapter adapter;

    BeautyServiceHolder(MallListAdapter adapter) {
        this.adapter = adapter;
    }
}
