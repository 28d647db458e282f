/*
 * Switches the shop drawer to goods filters: it rebuilds the refresh view, restyles the left
 * button and places a new Slide_GoodFragment in slide_content_layout on each click.
 */
package cn.zalmera.app.fragment;

import android.view.View;

import cn.zalmera.app.R;

class GoodsTabClickListener implements View.OnClickListener {

	final ShopFragment fragment;

	GoodsTabClickListener(ShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.createRefreshView();
		fragment.leftButton.setBackgroundResource(R.drawable.button1_style);
		fragment.getFragmentManager().beginTransaction()
				.replace(R.id.slide_content_layout, new Slide_GoodFragment())
				.commit();
	}
}
