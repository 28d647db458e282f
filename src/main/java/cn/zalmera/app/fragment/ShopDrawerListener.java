/*
 * Hides the main tab bar while the shop drawer is open and shows it again when the drawer closes;
 * slide and state changes do nothing.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.DrawerLayout.DrawerListener;
import android.view.View;

import cn.zalmera.app.activity.MainActivity;

class ShopDrawerListener implements DrawerListener {

	final ShopFragment fragment;

	ShopDrawerListener(ShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {

	}

	@Override
	public void onDrawerOpened(View drawerView) {
		// Opening goes through the static MainActivity.instance, while closing casts the
		// fragment's host, which therefore has to be a MainActivity.
		MainActivity.instance.tabBar.setVisibility(View.GONE);
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		((MainActivity) fragment.getActivity()).tabBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDrawerStateChanged(int newState) {

	}
};
