/*
 * Receives keyword POI search results for the map address screen. While the search box still holds
 * non-blank text, it replaces the static recentLocations list with them and redraws the location
 * list; a failure only shows a toast.
 */
package cn.zalmera.app.activity;

import android.widget.Toast;

import cn.zalmera.app.beans.LocationBean;

import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

class PoiSearchListener implements cn.zalmera.app.util.PoiSearchListener {

	final SelectAddressForMapActivity activity;
	PoiSearchListener(SelectAddressForMapActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onFailure() {
		Toast.makeText(SelectAddressForMapActivity.appContext, "抱歉，未能找到结果", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onResult(List<LocationBean> locations, PoiResult result) {
		// Results that arrive after the box was cleared are dropped, so a late response does not
		// refill the list.
		if (activity.searchEdit.getText().toString().trim().length() > 0) {
			// recentLocations is static, so one list is shared by every instance of the screen;
			// AddressItemClickListener reads it by row position.
			if (SelectAddressForMapActivity.recentLocations == null) {
				SelectAddressForMapActivity.recentLocations = new ArrayList<>();
			}
			SelectAddressForMapActivity.recentLocations.clear();
			SelectAddressForMapActivity.recentLocations.addAll(locations);
			activity.showLocationList();
		}
	}
	
}
