/*
 * Forwards a row tap in the shop list to ShopFragment.handleItemClick with the clicked position;
 * the view and id are not passed on.
 */
package cn.zalmera.app.fragment;

import android.view.View;
import android.widget.AdapterView;

class ShopItemClickListener implements AdapterView.OnItemClickListener {

	final ShopFragment fragment;

	ShopItemClickListener(ShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.handleItemClick(position);
	}
}
