package cn.zalmera.app.activity;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;

/**
 * Reverse-geocodes the map centre after each user-driven move.
 */
class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
	final SelectAddressForMapActivity activity;
	MapStatusListener(SelectAddressForMapActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onMapStatusChange(MapStatus arg0) {
		
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {

		// locateEnabled works as a one-shot skip flag. Code that moves the camera itself clears
		// it, this method skips one geocode, and then it sets the flag again.
		if (activity.locateEnabled) {

			LatLng point = new LatLng(status.target.latitude,
					status.target.longitude);
			activity.reverseGeocode(point, true);
			if (activity.loadingView != null
					&& activity.loadingView.getVisibility() == View.GONE) {
				activity.handler.sendEmptyMessageDelayed(1, 0);
			}
		} else {
			activity.locateEnabled = true;
		}
	}

	@Override
	public void onMapStatusChangeStart(MapStatus arg0) {
		
	}
}
