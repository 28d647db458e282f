/*
 * Opens the shop fragment's drawer from the left edge when the bound view is clicked.
 */
package cn.zalmera.app.fragment;

import android.view.Gravity;
import android.view.View;

class ShopDrawerOpenListener implements View.OnClickListener {

	final ShopFragment fragment;

	ShopDrawerOpenListener(ShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.drawerLayout.openDrawer(Gravity.LEFT);
	}
}
