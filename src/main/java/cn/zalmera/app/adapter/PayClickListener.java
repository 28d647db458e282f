/*
 * Opens OrderPayDetailActivity to pay an order awaiting online payment, passing its orderid and an
 * iswaitpay flag of "yes".
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.OrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

class PayClickListener implements View.OnClickListener {
    final EvaluateGoodsAdapter adapter;
    final OrderData order;

    PayClickListener(EvaluateGoodsAdapter adapter, OrderData order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context.getApplicationContext(), OrderPayDetailActivity.class);
        intent.putExtra("orderid", order.getOrderid());
        intent.putExtra("iswaitpay", "yes");
        // Started from the adapter's context, unlike the detail and receipt listeners, which
        // launch through the fragment's activity.
        adapter.context.startActivity(intent);
    }
}
