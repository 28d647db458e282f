/*
 * Routes Baidu map taps back into BaiduMapSearchActivity, passing its static appContext to
 * hideKeyboard.
 */
package cn.zalmera.app.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

/**
 * A tap on the map only dismisses the keyboard; POI taps are left unhandled.
 */
class MapClickHandler implements BaiduMap.OnMapClickListener {
	final BaiduMapSearchActivity activity;

	MapClickHandler(BaiduMapSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapClick(LatLng point) {
		activity.hideKeyboard(BaiduMapSearchActivity.appContext);
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		// Returning false tells the map that this listener did not consume the POI tap.
		return false;
	}
}
