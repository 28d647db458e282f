/*
 * Keeps one row's icon and label views so recycled rows skip lookups.
 */
package cn.zalmera.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LabelIconViewHolder {

    ImageView iconView;
    TextView labelView;
    final LabelIconAdapter adapter;

    LabelIconViewHolder(LabelIconAdapter adapter) {
        this.adapter = adapter;
    }

}
