/*
 * Location callback for the map address screen. On a fix it stores the location as currentLocation
 * and puts a marker at that point in place of the previous one. Start and failure events are
 * ignored.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.LocationBean;
import cn.zalmera.app.util.BaiduMapUtil;
import cn.zalmera.app.util.LocateListener;

class SelectLocationListener implements LocateListener {
	final SelectAddressForMapActivity activity;
	SelectLocationListener(SelectAddressForMapActivity activity){
		this.activity = activity;
	}
	@Override
	public void onLocateStart() {
		
	}

	@Override
	public void onLocated(LocationBean result) {
		activity.currentLocation = result;
		// remove current position marker
		if (activity.selectedMarker != null) {
			activity.selectedMarker.remove();
		} else {
			activity.baiduMap.clear();
		}
		// The new marker is kept so the next fix can remove just this marker.
		activity.selectedMarker = BaiduMapUtil.showMarkerByResource(
				result.getLatitude(), result.getLongitude(),
				R.drawable.icon_map_marker_middle, activity.baiduMap, 0,
				true);

	}

	@Override
	public void onLocateFailed() {

	}
}
