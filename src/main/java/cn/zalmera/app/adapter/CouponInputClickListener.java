/*
 * Opens InputNumDialogActivity from the adapter's context. OrderListAdapter attaches it to the
 * button of status-1 orders.
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.InputNumDialogActivity;

class CouponInputClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;

	CouponInputClickListener(OrderListAdapter orderListAdapter) {
		this.adapter = orderListAdapter;
	}

	@Override
	public void onClick(View v) {
		adapter.context.startActivity(new Intent(adapter.context,
				InputNumDialogActivity.class));
	}
}
