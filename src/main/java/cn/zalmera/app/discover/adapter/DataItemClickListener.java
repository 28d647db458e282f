/*
 * Forwards a row's click and long-click to the adapter-level listeners, together with the holder,
 * position and item captured when the row was bound.
 */
package cn.zalmera.app.discover.adapter;

import android.view.View;

import cn.zalmera.app.base.OnItemClickListener;
import cn.zalmera.app.base.OnItemLongClickListener;
import cn.zalmera.app.util.BeauticianItemView;

/**
 * 列表项的点击和长按，带上该项的数据
 */
class DataItemClickListener implements View.OnClickListener, View.OnLongClickListener {
    final OnItemClickListener clickListener;
    final OnItemLongClickListener longClickListener;
    final BeauticianItemView holder;
    final int position;
    final Object data;

    DataItemClickListener(OnItemClickListener clickListener, OnItemLongClickListener longClickListener,
                          BeauticianItemView holder, int position, Object data) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.holder = holder;
        this.position = position;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // With a null click listener the click does nothing.
        if (clickListener != null) {
            clickListener.onItemClick(holder, position, data);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Without a listener, returning false leaves the long press unconsumed so the view's
        // normal handling still runs. Returning true marks it handled.
        if (longClickListener == null) {
            return false;
        }
        longClickListener.onItemLongClick(holder, position, data);
        return true;
    }
}
