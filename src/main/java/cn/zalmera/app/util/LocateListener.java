package cn.zalmera.app.util;

import cn.zalmera.app.beans.LocationBean;

/**
 * 定位回调接口
 * 
 * */
public interface LocateListener {
	/** 收到定位结果时的回调，先于成功或失败的回调 */
	public void onLocateStart();

	/**
	 * 定位成功的回调
	 * 
	 * @param lb
	 *            定位的结果
	 * */
	public void onLocated(LocationBean lb);

	/** 定位失败的回调 */
	public void onLocateFailed();
}
