/*
 * Updates the all-service-orders screen on the main thread when a message with what 1 arrives,
 * reading the order list already stored on the fragment rather than anything in the message. It
 * stops a running pull-to-refresh, switches between the list and the empty scroll view, and closes
 * the loading dialog if it is showing.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.adapter.OrderAdapter2;

class AllServiceOrderHandler extends Handler {

	final AllServiceOrderFragment fragment;

	AllServiceOrderHandler(AllServiceOrderFragment fragment) {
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
			// An existing adapter is handed the new list; the first non-empty load creates the
			// adapter and attaches it to the list view.
			if (fragment.orders.size() > 0) {
				if (fragment.serviceAdapter != null)
					fragment.serviceAdapter.setOrders(fragment.orders);
				else {
					fragment.serviceAdapter = new OrderAdapter2(fragment.getActivity(), fragment.orders);
					fragment.listView.setAdapter(fragment.serviceAdapter);
				}
				fragment.listView.setVisibility(View.VISIBLE);
				fragment.scrollView.setVisibility(View.GONE);
			} else {
				fragment.listView.setVisibility(View.GONE);
				fragment.scrollView.setVisibility(View.VISIBLE);
				fragment.emptyText.setText("发现你还没有订单哦，赶紧下单订购吧");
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
