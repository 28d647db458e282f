package cn.zalmera.app.adapter;

import android.content.Context;

import cn.zalmera.app.net.DialogCallback;
import cn.zalmera.app.util.LogUtil;

class CancelOrderCallback extends DialogCallback {
    final CancelOrderLongClickListener parent;

    CancelOrderCallback(CancelOrderLongClickListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onResponse(String objects) {
        LogUtil.log(objects);
        // Removes the order the delete request was sent for, so later list changes do not shift
        // it. The list passed in must also support remove.
        parent.adapter.orders.remove(parent.order);
        parent.adapter.notifyDataSetChanged();
    }
}
