/*
 * Opens BPOrderPayDetailActivity for one order from an OrderListAdapter row, passing the order
 * together with an isappraise extra set to the string yes.
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.BPOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

class OrderAppraiseClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderData order;

    OrderAppraiseClickListener(OrderListAdapter adapter, OrderData order) {
        this.adapter = adapter;
        this.order = order;
    }


    @Override
    public void onClick(View v) {
        // The application context is used only to name the target component; the start itself goes
        // through the adapter's context.
        Intent intent = new Intent(adapter.context.getApplicationContext(),
                BPOrderPayDetailActivity.class);
        intent.putExtra("orderData", order);
        intent.putExtra("isappraise", "yes");
        adapter.context.startActivity(intent);
    }
}
