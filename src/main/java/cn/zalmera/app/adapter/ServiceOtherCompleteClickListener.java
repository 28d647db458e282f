/*
 * Opens BPServiceOrderPayDetailActivity with the clicked order and an isServiceComplete flag, for
 * rows that ServiceOtherOrderPayAdapter shows in mode 4.
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.BPServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

class ServiceOtherCompleteClickListener implements View.OnClickListener {
    final ServiceOtherOrderPayAdapter adapter;
    final OrderData order;

    ServiceOtherCompleteClickListener(ServiceOtherOrderPayAdapter adapter, OrderData order) {
        this.adapter = adapter;
        this.order = order;
    }


    @Override
    public void onClick(View v) {
        // Only the component is built from the application context; startActivity runs on the
        // adapter's context.
        Intent intent = new Intent(adapter.context.getApplicationContext(),
                BPServiceOrderPayDetailActivity.class);
        intent.putExtra("orderData", order);
        intent.putExtra("isServiceComplete", true);
        adapter.context.startActivity(intent);
    }
}
