/*
 * Handles a tap in BaiduMapSearchActivity's result list. It hides the keyboard, moves the map to
 * the picked place, searches around it and switches the panel.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.beans.LocationBean;
import cn.zalmera.app.util.BaiduMapUtil;

import com.baidu.mapapi.model.LatLng;

/**
 * Moves the map to the picked search result and lists the places around it.
 */
class LocationItemClickListener implements AdapterView.OnItemClickListener {
	final BaiduMapSearchActivity activity;

	LocationItemClickListener(BaiduMapSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.hideKeyboard(BaiduMapSearchActivity.appContext);
		// position indexes the static nearbyLocations list, so the list view must show that list
		// in order.
		LocationBean location = BaiduMapSearchActivity.nearbyLocations.get(position);
		// The camera move below must not start a second search in MapStatusHandler.
		activity.autoLocate = false;
		BaiduMapUtil.moveToTarget(location.getLatitude(), location.getLongitude(), activity.baiduMap);
		activity.searchByLatLng(new LatLng(location.getLatitude(), location.getLongitude()), false);
		if (activity.loadingIcon != null && activity.loadingIcon.getVisibility() == View.GONE) {
			// Message 1 is sent at once, and only when the loading icon exists and is currently
			// hidden.
			activity.handler.sendEmptyMessageDelayed(1, 0);
		}
		activity.switchPanel(0);
	}
}
