/*
 * Opens ServiceOrderPayDetailActivity for the tapped service order, taking the order from the
 * adapter at the clicked position and passing its id with isServiceAppraise set to true.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.ServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

class EvaluateServiceItemClickListener implements AdapterView.OnItemClickListener {

	final ToEvaluateServiceOrderFragment fragment;

	EvaluateServiceItemClickListener(ToEvaluateServiceOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position matches the adapter's list, which EvaluateServiceHandler sets from the
		// fragment's orders.
		OrderData newOrder = fragment.adapter
				.getOrder(position);
		Intent intent = new Intent(fragment.getActivity(),
				ServiceOrderPayDetailActivity.class);
		intent.putExtra("orderid", newOrder.getOrderid());
		intent.putExtra("isServiceAppraise", true);
		fragment.startActivity(intent);
	}
}
