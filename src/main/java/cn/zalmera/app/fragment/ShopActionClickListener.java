/*
 * On click, passes the shop fragment's host activity to ActivityHelper.start; nothing else happens
 * here.
 */
package cn.zalmera.app.fragment;

import android.view.View;

import cn.zalmera.app.util.ActivityHelper;

class ShopActionClickListener implements View.OnClickListener {

	final ShopFragment fragment;

	ShopActionClickListener(ShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ActivityHelper.start(fragment.getActivity());
	}
}
