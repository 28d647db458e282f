/*
 * Handles a tap in BaiduMapSearchActivity's POI list. It centres the map on the chosen POI and
 * puts the POI's coordinates and address, plus the geocoded region, into the starting intent. It
 * then finishes with result code 2.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.util.BaiduMapUtil;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * Returns the picked POI with the province, city and district of the searched place, with result
 * code 2, and closes the map screen.
 */
class BaiduMapPoiClickListener implements AdapterView.OnItemClickListener {
	final BaiduMapSearchActivity activity;

	BaiduMapPoiClickListener(BaiduMapSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes poiResults directly, so the list view must be showing that same list.
		PoiInfo poi = activity.poiResults.get(position);
		activity.autoLocate = false;
		BaiduMapUtil.moveToTarget(poi.location.latitude, poi.location.longitude, activity.baiduMap);
		Intent intent = activity.getIntent();
		// The keys must match what BPApply3Activity.onActivityResult reads.
		intent.putExtra("Latitude", poi.location.latitude);
		intent.putExtra("Longtitude", poi.location.longitude);
		intent.putExtra("addressname", poi.address);
		// The region comes from the last geocoded place in selectedLocation, not from the tapped
		// POI.
		intent.putExtra("province", activity.selectedLocation.getProvince());
		intent.putExtra("city", activity.selectedLocation.getCity());
		intent.putExtra("district", activity.selectedLocation.getDistrict());
		activity.setResult(2, intent);
		activity.finish();
	}
}
