/*
 * Opens BPServiceOrderPayDetailActivity with the clicked order for rows that BeautyOrderPayAdapter
 * shows as waiting for an appraisal.
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.BPServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

class ServiceAppraiseClickListener implements View.OnClickListener {
    final BeautyOrderPayAdapter adapter;
    final OrderData order;

    ServiceAppraiseClickListener(BeautyOrderPayAdapter adapter, OrderData order) {
        this.adapter = adapter;
        this.order = order;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context.getApplicationContext(),
                BPServiceOrderPayDetailActivity.class);
        // putExtra accepts the order object directly, so OrderData must be Serializable or
        // Parcelable for this line to compile.
        intent.putExtra("orderData", order);
        intent.putExtra("isServiceAppraise", true);
        adapter.context.startActivity(intent);
    }
}
