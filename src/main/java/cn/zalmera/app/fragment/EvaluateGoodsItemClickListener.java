/*
 * Opens OrderPayDetailActivity for the tapped order, passing its order id and isappraise set to
 * "yes".
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.OrderPayDetailActivity;

class EvaluateGoodsItemClickListener implements AdapterView.OnItemClickListener {

	final ToEvaluateGoodsOrderFragment fragment;

	EvaluateGoodsItemClickListener(ToEvaluateGoodsOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(),
				OrderPayDetailActivity.class);
		// The order is read from the adapter, so the position matches the list the screen is
		// currently showing.
		intent.putExtra("orderid",
				fragment.adapter.getOrder(position).getOrderid());
		intent.putExtra("isappraise", "yes");
		fragment.getActivity().startActivity(intent);
	}
}
