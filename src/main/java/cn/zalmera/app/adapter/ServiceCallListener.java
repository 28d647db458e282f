/*
 * Handles the button for pay-in-store orders by showing LoginHelper's QR dialog for the order's
 * service number, using the adapter's context.
 */
package cn.zalmera.app.adapter;

import android.view.View;

import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.util.LoginHelper;

class ServiceCallListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final OrderData order;

    ServiceCallListener(OrderAdapter orderAdapter, OrderData order) {
        this.adapter = orderAdapter;
        this.order = order;
    }

    // 查看优妆码
    @Override
    public void onClick(View view) {
        LoginHelper.showQrDialog(this.adapter.context, this.order.getServiceno());
    }
}
