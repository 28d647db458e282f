package cn.zalmera.app.util;

import cn.zalmera.app.beans.LocationBean;

/**
 * poi搜索回调接口
 * */
public interface PoiDetailListener {

	/** poi搜索成功 */
	public void onResult(LocationBean lb);

	/** poi搜索失败 */
	public void onFailure();

}
