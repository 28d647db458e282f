/*
 * Receives a reverse-geocode result for the map address screen. It stores a clone of the location
 * as currentLocation and toasts its province, city, district, street and number. If updateName is
 * set, it puts the location's name into the hint text. It then refills the activity's poiList and
 * redraws it, and a failure only shows a toast.
 */
package cn.zalmera.app.activity;

import android.widget.Toast;

import cn.zalmera.app.beans.LocationBean;
import cn.zalmera.app.util.ReverseGeoCodePoiListener;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

class GeoCodeCallback implements ReverseGeoCodePoiListener {
	final SelectAddressForMapActivity activity;
	/**
	 * True when the caller wants the geocoded name shown, as after the map camera settles; false
	 * when the caller has already set the hint text itself.
	 */
	final boolean updateName;
	GeoCodeCallback(SelectAddressForMapActivity activity, boolean updateName){
		this.activity = activity;
		this.updateName = updateName;
	}
	@Override
	public void onResult(LocationBean locationBean, List<PoiInfo> poiList) {
		activity.currentLocation = (LocationBean) locationBean.clone();
		Toast.makeText(
				SelectAddressForMapActivity.appContext,
				activity.currentLocation.getProvince()
						+ "-" + activity.currentLocation.getCity()
						+ "-"
						+ activity.currentLocation.getDistrict()
						+ "-" + activity.currentLocation.getStreet()
						+ "-"
						+ activity.currentLocation.getStreetNum(),
						Toast.LENGTH_SHORT).show();
		if (updateName) {
			activity.hintText.setText(locationBean.getLocName());
		}
		if (activity.poiList == null) {
			activity.poiList = new ArrayList<PoiInfo>();
		}
		// Cleared and refilled in place, so any other holder of this list object sees the new
		// entries.
		activity.poiList.clear();
		if (poiList != null) {
			activity.poiList.addAll(poiList);
		} else {
			Toast.makeText(SelectAddressForMapActivity.appContext, "该周边没有热点", Toast.LENGTH_SHORT)
					.show();
		}
		activity.showPoiList(activity.poiList,
				-1);
	}
	@Override
	public void onFailure() {
		Toast.makeText(SelectAddressForMapActivity.appContext, "抱歉，未能找到结果", Toast.LENGTH_SHORT)
				.show();
	}

}
