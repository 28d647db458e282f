/*
 * Updates the to-be-evaluated service orders screen when message 1 arrives, using the orders list
 * already stored on the fragment. It stops any refresh, reuses or creates the OtherOrderAdapter,
 * switches between the list and the empty layout, and closes the loading dialog if it is showing.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.adapter.OtherOrderAdapter;

class EvaluateServiceHandler extends Handler {

	final ToEvaluateServiceOrderFragment fragment;

	EvaluateServiceHandler(ToEvaluateServiceOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			if (fragment.refreshLayout.isRefreshing()) {
				fragment.refreshLayout.setRefreshing(false);
			}
			// With no orders, an existing adapter keeps its previous list, hidden behind the empty
			// layout.
			if (fragment.orders.size() > 0) {
				if (fragment.adapter != null)
					fragment.adapter.setOrders(fragment.orders);
				else {
					fragment.adapter = new OtherOrderAdapter(fragment.getActivity(), fragment.orders,
							3);
					fragment.listView.setAdapter(fragment.adapter);
				}
				fragment.listView.setVisibility(View.VISIBLE);
				fragment.emptyLayout.setVisibility(View.GONE);
			} else {
				fragment.listView.setVisibility(View.GONE);
				fragment.emptyLayout.setVisibility(View.VISIBLE);
				fragment.emptyText.setText("帮你找呀找,发现你没有待评价信息哦");
			}
			if (fragment.loadingDialog.isShowing()) {
				fragment.loadingDialog.dismiss();
			}
			break;
		default:
			break;
		}
	}
}
