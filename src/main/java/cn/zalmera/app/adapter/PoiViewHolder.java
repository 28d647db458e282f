/*
 * Public holder for one POI row's views, created in PoiAdapter.getView and kept as the row tag so
 * recycled rows skip lookups.
 */
package cn.zalmera.app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PoiViewHolder {

    public TextView nameView;
    public TextView addressView;
    public ImageView iconView;
    public RelativeLayout rowLayout;
    final PoiAdapter adapter;

    public PoiViewHolder(PoiAdapter adapter) {
        this.adapter = adapter;
    }
}
