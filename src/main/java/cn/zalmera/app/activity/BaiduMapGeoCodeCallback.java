/*
 * Receives reverse-geocode results for BaiduMapSearchActivity and updates its shared state. It
 * sets selectedLocation and the poiResults list and, for lookups triggered by a drag, the city
 * label. It then redraws the POI list.
 */
package cn.zalmera.app.activity;

import android.widget.Toast;

import cn.zalmera.app.beans.LocationBean;
import cn.zalmera.app.util.ReverseGeoCodePoiListener;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the geocoded place (its province, city and district go back to the caller) and lists the
 * POIs around it. After a drag of the map the city label follows the new centre.
 */
class BaiduMapGeoCodeCallback implements ReverseGeoCodePoiListener {
	final BaiduMapSearchActivity activity;
	final boolean isDrag;

	BaiduMapGeoCodeCallback(BaiduMapSearchActivity activity, boolean isDrag) {
		this.activity = activity;
		this.isDrag = isDrag;
	}

	@Override
	public void onResult(LocationBean locationBean, List<PoiInfo> poiList) {
		activity.selectedLocation = (LocationBean) locationBean.clone();
		if (isDrag) {
			activity.cityText.setText(locationBean.getCity());
		}
		// The list is created once and then cleared and refilled, so the same list instance is
		// kept across results.
		if (activity.poiResults == null) {
			activity.poiResults = new ArrayList<PoiInfo>();
		}
		activity.poiResults.clear();
		if (poiList != null) {
			activity.poiResults.addAll(poiList);
		} else {
			// A null POI list still clears the previous results, so the user sees an empty list
			// along with the toast.
			Toast.makeText(BaiduMapSearchActivity.appContext, "该周边没有热点", Toast.LENGTH_SHORT).show();
		}
		activity.showPoiResults(activity.poiResults, -1);
	}

	@Override
	public void onFailure() {
		Toast.makeText(BaiduMapSearchActivity.appContext, "抱歉，未能找到结果", Toast.LENGTH_SHORT).show();
	}
}
