/*
 * Zoom-in button listener; it clears locateEnabled first so the map-status listener skips the
 * camera change caused by zooming.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.util.BaiduMapUtil;

class ZoomInClickListener implements View.OnClickListener {
	final SelectAddressForMapActivity activity;
	ZoomInClickListener(SelectAddressForMapActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.locateEnabled = false;
		BaiduMapUtil.zoomInMapView(activity.mapView);
	}
}
