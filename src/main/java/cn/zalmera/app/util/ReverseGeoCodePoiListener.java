/*
 * Callback for a reverse geocode that delivers the address as a LocationBean plus the result's
 * nearby POI list; onFailure covers a failure at either geocode step.
 */
package cn.zalmera.app.util;

import cn.zalmera.app.beans.LocationBean;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public interface ReverseGeoCodePoiListener {
	public void onResult(LocationBean lb, List<PoiInfo> list);

	public void onFailure();

}
