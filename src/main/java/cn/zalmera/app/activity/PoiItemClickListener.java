/*
 * Handles a tap on a row of the nearby POI list. The map pans to the POI and its name goes into
 * the hint text. The POI's coordinates and address are then returned to the calling screen with
 * result code 2, and this screen closes.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.util.BaiduMapUtil;

import com.baidu.mapapi.search.core.PoiInfo;

class PoiItemClickListener implements AdapterView.OnItemClickListener {
	final SelectAddressForMapActivity activity;
	PoiItemClickListener(SelectAddressForMapActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Makes the map-status listener skip the geocode it would start for this camera move.
		activity.locateEnabled = false;
		BaiduMapUtil.moveToTarget(((PoiInfo) activity.poiList.get(position)).location.latitude,
				((PoiInfo) activity.poiList.get(position)).location.longitude,
				activity.baiduMap);
		activity.hintText.setText(((PoiInfo) activity.poiList.get(position)).name);
		// The screen's own launching intent is reused as the result, so its original extras travel
		// back as well.
		Intent intent=activity.getIntent();
		intent.putExtra("Latitude", ((PoiInfo) activity.poiList.get(position)).location.latitude);
		// The key names, including the spelling "Longtitude", must match what the calling screen
		// reads.
		intent.putExtra("Longtitude", ((PoiInfo) activity.poiList.get(position)).location.longitude);
		intent.putExtra("addressname", ((PoiInfo) activity.poiList.get(position)).address);
		activity.setResult(2, intent);
		activity.finish();
	}
}
