package cn.zalmera.app.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PoiItemHolder {

    /**
     * Row views for an address list item, kept with the owning GoodsReceiverAdapter.
     */
    TextView nameView;
    TextView addressView;
    TextView phoneView;
    ImageView iconView;
    Button deleteButton;
    Button editButton;
    RelativeLayout rowLayout;
    final GoodsReceiverAdapter adapter;

    PoiItemHolder(GoodsReceiverAdapter adapter) {
        this.adapter = adapter;
    }
}
