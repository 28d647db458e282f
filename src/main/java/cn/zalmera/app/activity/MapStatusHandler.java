/*
 * Listens to Baidu map camera changes and acts only when a change finishes. The start and
 * in-progress callbacks are left empty.
 */
package cn.zalmera.app.activity;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;

/**
 * Searches around the map centre after each user-driven move. autoLocate is a one-shot skip flag:
 * code that moves the camera itself clears it, and this listener sets it again.
 */
class MapStatusHandler implements BaiduMap.OnMapStatusChangeListener {
	final BaiduMapSearchActivity activity;

	MapStatusHandler(BaiduMapSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapStatusChangeStart(MapStatus status) {
	}

	@Override
	public void onMapStatusChange(MapStatus status) {
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
		if (activity.autoLocate) {
			activity.searchByLatLng(new LatLng(status.target.latitude, status.target.longitude), true);
			// Message 1 is posted only while the icon is GONE. A search that already shows the
			// spinner therefore does not restart its animation or schedule a second 30 s hide.
			if (activity.loadingIcon != null && activity.loadingIcon.getVisibility() == View.GONE) {
				activity.handler.sendEmptyMessageDelayed(1, 0);
			}
		} else {
			// Skips exactly one search and re-arms the flag, so the next finished move searches
			// again.
			activity.autoLocate = true;
		}
	}
}
