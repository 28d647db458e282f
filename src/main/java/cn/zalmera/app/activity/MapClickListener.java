/*
 * Map tap listener for the address screen: a tap on the map only hides the keyboard, and a tap on
 * a map POI does nothing and returns false.
 */
package cn.zalmera.app.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class MapClickListener implements BaiduMap.OnMapClickListener {
	final SelectAddressForMapActivity activity;
	MapClickListener(SelectAddressForMapActivity activity){
		this.activity = activity;
	}
	@Override
	public void onMapClick(LatLng point) {
		activity.hideKeyboard(SelectAddressForMapActivity.appContext);
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {

		return false;
	}

}
