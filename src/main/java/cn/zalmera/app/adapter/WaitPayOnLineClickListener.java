/*
 * Opens BPServiceOrderPayDetailActivity with the clicked order and an isWaitPayOnLine flag. It is
 * used for mode 1 rows whose pay kind is not 0.
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.BPServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

class WaitPayOnLineClickListener implements View.OnClickListener {
    final ServiceOtherOrderPayAdapter adapter;
    final OrderData order;

    WaitPayOnLineClickListener(ServiceOtherOrderPayAdapter adapter, OrderData order) {
        this.adapter = adapter;
        this.order = order;
    }


    @Override
    public void onClick(View v) {
        // The component is named with the application context, but the activity is started through
        // the adapter's context.
        Intent intent = new Intent(adapter.context.getApplicationContext(),
                BPServiceOrderPayDetailActivity.class);
        intent.putExtra("orderData", order);
        intent.putExtra("isWaitPayOnLine", true);
        adapter.context.startActivity(intent);
    }
}
