/*
 * Handles a tap on a row of the static recentLocations list on the map address screen. The map
 * pans to that entry, its name goes into the hint text, a reverse geocode is requested for its
 * point, and showPanel(0) is called.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.beans.LocationBean;
import cn.zalmera.app.util.BaiduMapUtil;

import com.baidu.mapapi.model.LatLng;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
	final SelectAddressForMapActivity activity;
	AddressItemClickListener(SelectAddressForMapActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.hideKeyboard(SelectAddressForMapActivity.appContext);
		// Makes the map-status listener skip this camera move, because reverseGeocode is already
		// called directly below.
		activity.locateEnabled = false;
		BaiduMapUtil.moveToTarget(((LocationBean) SelectAddressForMapActivity.recentLocations
				.get(position)).getLatitude(),
				((LocationBean) SelectAddressForMapActivity.recentLocations.get(position))
				.getLongitude(), activity.baiduMap);
		activity.hintText.setText(((LocationBean) SelectAddressForMapActivity.recentLocations.get(position))
				.getLocName());
		// false keeps the name just put in hintText instead of replacing it with the geocoded
		// name.
		activity.reverseGeocode(
				new LatLng(((LocationBean) SelectAddressForMapActivity.recentLocations.get(position))
						.getLatitude(),
						((LocationBean) SelectAddressForMapActivity.recentLocations.get(position))
						.getLongitude()), false);
		// Posts code 1 only while the loading view is hidden, so a visible loading animation is
		// not restarted.
		if (activity.loadingView != null
				&& activity.loadingView.getVisibility() == View.GONE) {
			activity.handler.sendEmptyMessageDelayed(1, 0);
		}
		activity.showPanel(0);
	}
}
