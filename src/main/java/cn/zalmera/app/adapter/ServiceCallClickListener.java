/*
 * For pay-in-store orders, shows LoginHelper's QR dialog for the order's service number, using the
 * adapter's context and the order fixed when the card was bound.
 */
package cn.zalmera.app.adapter;

import android.view.View;

import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.util.LoginHelper;

class ServiceCallClickListener implements View.OnClickListener {
    final EvaluateGoodsAdapter adapter;
    final OrderData order;

    ServiceCallClickListener(EvaluateGoodsAdapter adapter, OrderData order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        LoginHelper.showQrDialog(adapter.context, order.getServiceno());
    }
}
