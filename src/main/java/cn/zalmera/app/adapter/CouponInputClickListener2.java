/*
 * Opens InputNumDialogActivity from the order adapter's context when an unpaid order's button is
 * tapped. No order data is passed to it.
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.InputNumDialogActivity;

class CouponInputClickListener2 implements View.OnClickListener {
    final OrderAdapter3 owner;

    CouponInputClickListener2(OrderAdapter3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.context.startActivity(new Intent(owner.context, InputNumDialogActivity.class));
    }
}
