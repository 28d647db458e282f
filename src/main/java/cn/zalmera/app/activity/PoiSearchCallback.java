/*
 * Receives keyword POI search results for BaiduMapSearchActivity and shows them through
 * showLocationList. A failed search only shows a short toast.
 */
package cn.zalmera.app.activity;

import android.widget.Toast;

import cn.zalmera.app.beans.LocationBean;
import cn.zalmera.app.util.PoiSearchListener;

import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword results refill the shared nearbyLocations list in place; results that arrive after the
 * search box was cleared are dropped.
 */
class PoiSearchCallback implements PoiSearchListener {
	final BaiduMapSearchActivity activity;

	PoiSearchCallback(BaiduMapSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(List<LocationBean> locations, PoiResult result) {
		// Trimmed text is checked, so a box holding only spaces also counts as cleared.
		if (activity.searchEdit.getText().toString().trim().length() > 0) {
			// The static list is created on first use, because it may still be null when the first
			// result arrives.
			if (BaiduMapSearchActivity.nearbyLocations == null) {
				BaiduMapSearchActivity.nearbyLocations = new ArrayList<LocationBean>();
			}
			// Clearing and refilling keeps the same list object, so any holder of nearbyLocations
			// sees the new results.
			BaiduMapSearchActivity.nearbyLocations.clear();
			BaiduMapSearchActivity.nearbyLocations.addAll(locations);
			activity.showLocationList();
		}
	}

	@Override
	public void onFailure() {
		Toast.makeText(BaiduMapSearchActivity.appContext, "抱歉，未能找到结果", Toast.LENGTH_SHORT).show();
	}
}
