/*
 * Reloads the service orders on a pull-to-refresh; EvaluateServiceHandler stops the indicator when
 * it handles message 1.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class EvaluateServiceRefreshListener implements OnRefreshListener {

	final ToEvaluateServiceOrderFragment fragment;

	EvaluateServiceRefreshListener(ToEvaluateServiceOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.loadOrders();
	}
};
