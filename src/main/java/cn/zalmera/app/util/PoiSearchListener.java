/*
 * Callback for a keyword POI search: onResult receives the converted LocationBeans along with the
 * raw PoiResult, and onFailure means no usable result.
 */
package cn.zalmera.app.util;

import cn.zalmera.app.beans.LocationBean;

import com.baidu.mapapi.search.poi.PoiResult;

import java.util.List;

public interface PoiSearchListener {

	/** poi搜索成功 */
	public void onResult(List<LocationBean> list, PoiResult result);

	/** poi搜索失败 */
	public void onFailure();

}
