/*
 * Switches the shop drawer to service filters: it rebuilds the refresh view, restyles the right
 * button and places a new Slide_ServiceFragment in slide_content_layout on each click.
 */
package cn.zalmera.app.fragment;

import android.view.View;

import cn.zalmera.app.R;

class ServiceTabClickListener implements View.OnClickListener {

	final ShopFragment fragment;

	ServiceTabClickListener(ShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.createRefreshView();
		fragment.rightButton.setBackgroundResource(R.drawable.button2_style);
		fragment.getFragmentManager().beginTransaction()
				.replace(R.id.slide_content_layout, new Slide_ServiceFragment())
				.commit();
	}
}
