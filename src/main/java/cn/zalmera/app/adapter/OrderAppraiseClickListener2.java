/*
 * Opens BPOrderPayDetailActivity for a paid order still awaiting evaluation. The order is passed
 * as "orderData" and "isappraise" is set to "yes". OrderData must be Serializable or Parcelable
 * for putExtra to accept it.
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.BPOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

class OrderAppraiseClickListener2 implements View.OnClickListener {
    final OrderAdapter3 owner;
    final OrderData order3;

    OrderAppraiseClickListener2(OrderAdapter3 owner, OrderData order3) {
        this.owner = owner;
        this.order3 = order3;
    }

    @Override
    public void onClick(View v) {
        // The Intent is built with the application context, but the activity is started from the
        // adapter's own context.
        Intent intent = new Intent(owner.context.getApplicationContext(), BPOrderPayDetailActivity.class);
        intent.putExtra("orderData", order3);
        intent.putExtra("isappraise", "yes");
        owner.context.startActivity(intent);
    }
}
