/*
 * Reloads the orders on a pull-to-refresh; the indicator is stopped in EvaluateGoodsHandler's
 * refresh branch.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class EvaluateGoodsRefreshListener implements OnRefreshListener {

	final ToEvaluateGoodsOrderFragment fragment;

	EvaluateGoodsRefreshListener(ToEvaluateGoodsOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.loadOrders();
	}
}
