/*
 * Forwards a tap on the locate control to BaiduMapSearchActivity.locateCurrent, which does the
 * work.
 */
package cn.zalmera.app.activity;

import android.view.View;

/**
 * Re-centres the map on the device location.
 */
class LocateClickListener implements View.OnClickListener {
	final BaiduMapSearchActivity activity;

	LocateClickListener(BaiduMapSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.locateCurrent();
	}
}
