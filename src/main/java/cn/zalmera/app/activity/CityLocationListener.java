/*
 * Takes a fix from the Baidu location client and updates the city screen's location state, but
 * only for the first fix after needRefresh is set, since it clears the flag straight away.
 */
package cn.zalmera.app.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class CityLocationListener implements BDLocationListener {

	 final CitySelectActivity activity;

	public CityLocationListener(CitySelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (activity.needRefresh) {
			activity.needRefresh = false;
			if (location.getCity() == null) {
				activity.locateState = 3;
				activity.cityListView.setAdapter(activity.cityAdapter);
				activity.cityAdapter.notifyDataSetChanged();
				return;
			}

			// Drops the last character of the city name, so a three-character name keeps its first
			// two.
			activity.currentCity = location.getCity()
					.substring(0, location.getCity().length() - 1);
			activity.locateState = 2;
			activity.cityListView.setAdapter(activity.cityAdapter);
			activity.cityAdapter.notifyDataSetChanged();
		}

	}

}
