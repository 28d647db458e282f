/*
 * Shows the to-be-evaluated goods orders that EvaluateGoodsResultCallback delivers in message 1,
 * whose obj is a list of OrderData that is empty on error. During a pull-to-refresh it updates or
 * creates the adapter and then stops the refresh. Otherwise it builds a fresh adapter or shows the
 * empty layout with a message.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.adapter.EvaluateGoodsAdapter;
import cn.zalmera.app.beans.OrderData;

import java.util.List;

class EvaluateGoodsHandler extends Handler {

	final ToEvaluateGoodsOrderFragment fragment;

	EvaluateGoodsHandler(ToEvaluateGoodsOrderFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			List<OrderData> lstOrder = (List<OrderData>) msg.obj;

			// During a refresh the list is shown when orders arrive; the list and empty views are
			// left as they are when the new list is empty.
			if (fragment.refreshLayout.isRefreshing()) {
				if (lstOrder.size() > 0) {
					fragment.listView.setVisibility(View.VISIBLE);
					fragment.emptyLayout.setVisibility(View.GONE);
				}
				if (fragment.adapter != null) {
					fragment.adapter.setOrders(lstOrder);
				} else {
					fragment.adapter = new EvaluateGoodsAdapter(fragment.getActivity(), lstOrder, 4,
							fragment);
					fragment.listView.setAdapter(fragment.adapter);
				}
				// Stopping the indicator here ends the refresh that EvaluateGoodsRefreshListener
				// started.
				fragment.refreshLayout.setRefreshing(false);
			} else {
				// Outside a refresh, a non-empty list always gets a new adapter, replacing any
				// earlier one.
				if (lstOrder.size() > 0) {
					fragment.adapter = new EvaluateGoodsAdapter(fragment.getActivity(), lstOrder, 4,
							fragment);
					fragment.listView.setVisibility(View.VISIBLE);
					fragment.emptyLayout.setVisibility(View.GONE);
					fragment.listView.setAdapter(fragment.adapter);
				} else {
					fragment.listView.setVisibility(View.GONE);
					fragment.emptyLayout.setVisibility(View.VISIBLE);
					fragment.emptyText.setText("帮你找呀找，发现你没有评价信息哦");
				}
			}
			break;
		default:
			break;
		}
	}
}
