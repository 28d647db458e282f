/*
 * Handles Baidu POI search callbacks. A detail search becomes one LocationBean for
 * BaiduMapUtil.mPoiDetailSearchListener; a keyword search becomes a list for mPoiSearchListener.
 * Every path notifies the matching listener if set, then calls BaiduMapUtil.destroyPoiSearch.
 */
package cn.zalmera.app.util;

import android.util.Log;

import cn.zalmera.app.beans.LocationBean;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * poi查询的回调类
 * */
public class PoiSearchResultHandler implements OnGetPoiSearchResultListener {
	/** poi详情搜索结果获得的回调函数 */
	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		// Any error code counts as failure for a detail search.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			if (BaiduMapUtil.mPoiDetailSearchListener != null) {
				BaiduMapUtil.mPoiDetailSearchListener.onFailure();
			}
			BaiduMapUtil.destroyPoiSearch();
		} else {
			LocationBean lb = new LocationBean();
			lb.setLocName(result.getName());
			lb.setAddStr(result.getAddress());
			lb.setLatitude(result.getLocation().latitude);
			lb.setLongitude(result.getLocation().longitude);
			lb.setUid(result.getUid());
			if (BaiduMapUtil.mPoiDetailSearchListener != null) {
				BaiduMapUtil.mPoiDetailSearchListener.onResult(lb);
			}
			BaiduMapUtil.destroyPoiSearch();
		}
	}

	/** poi搜索结果获得的回调函数 */
	@Override
	public void onGetPoiResult(PoiResult result) {
		// Only RESULT_NOT_FOUND or a null POI list counts as failure here; other error codes with
		// a list still reach onResult.
		if (result == null
				|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND
				|| result.getAllPoi() == null) {
			if (BaiduMapUtil.mPoiSearchListener != null) {
				BaiduMapUtil.mPoiSearchListener.onFailure();
			}
			BaiduMapUtil.destroyPoiSearch();
		} else {
			List<LocationBean> list = new ArrayList<LocationBean>();
			if (result.getAllPoi() != null) {
				for (PoiInfo p : result.getAllPoi()) {
					LocationBean lb = new LocationBean();
					lb.setAddStr(p.address);
					lb.setCity(p.city);
					// Each PoiInfo is expected to carry a location, since its coordinates are read
					// directly.
					lb.setLatitude(p.location.latitude);
					lb.setLongitude(p.location.longitude);
					lb.setUid(p.uid);
					lb.setLocName(p.name);
					list.add(lb);
					Log.i("huan", "lat==" + p.location.latitude + "--lon=="
							+ p.location.longitude + "--热点名==" + p.name);
				}
			}
			if (BaiduMapUtil.mPoiSearchListener != null) {
				// The raw result is passed along with the converted list.
				BaiduMapUtil.mPoiSearchListener.onResult(list, result);
			}
			BaiduMapUtil.destroyPoiSearch();
		}
	}
}
