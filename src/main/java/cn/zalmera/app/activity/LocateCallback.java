/*
 * Receives location results for BaiduMapSearchActivity. The start and failure callbacks do
 * nothing, so a failed locate leaves the previous place and marker unchanged.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.LocationBean;
import cn.zalmera.app.util.BaiduMapUtil;
import cn.zalmera.app.util.LocateListener;

/**
 * Keeps the located place (its city scopes keyword searches) and marks it on the map.
 */
class LocateCallback implements LocateListener {
	final BaiduMapSearchActivity activity;

	LocateCallback(BaiduMapSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocateStart() {
	}

	@Override
	public void onLocated(LocationBean result) {
		activity.selectedLocation = result;
		activity.cityText.setText(result.getCity());
		// Once a marker exists, only that marker is removed; before then the whole map is cleared.
		if (activity.selectedMarker != null) {
			activity.selectedMarker.remove();
		} else {
			activity.baiduMap.clear();
		}
		// The returned marker is kept so that the next fix can remove it.
		activity.selectedMarker = BaiduMapUtil.showMarkerByResource(result.getLatitude(), result.getLongitude(),
				R.drawable.icon_map_marker_middle, activity.baiduMap, 0, true);
	}

	@Override
	public void onLocateFailed() {
	}
}
