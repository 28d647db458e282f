/*
 * Converts a Baidu location fix into a LocationBean for BaiduMapUtil.mLocateListener.
 * onLocateStart fires first on each callback, then onLocateFailed or onLocated. A fix with no
 * province or city, or with no listener set, counts as failed. After a success the locate client
 * is stopped and destroyed.
 */
package cn.zalmera.app.util;

import cn.zalmera.app.beans.LocationBean;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 定位结果的回调类
 * */
public class LocateResultReceiver implements BDLocationListener {
	@Override
	public void onReceiveLocation(BDLocation location) {
		if (BaiduMapUtil.mLocateListener != null) {
			BaiduMapUtil.mLocateListener.onLocateStart();
		}
		if (location == null || location.getProvince() == null
				|| location.getCity() == null
				|| BaiduMapUtil.mLocateListener == null) {
			if (BaiduMapUtil.mLocateListener != null) {
				// 定位失败
				BaiduMapUtil.mLocateListener.onLocateFailed();
			}
			// On failure, locating stops only when BaiduMapUtil.locateTime is below 1000;
			// otherwise the client is left running.
			if (BaiduMapUtil.locateTime < 1000) {
				BaiduMapUtil.stopAndDestroyLocate();
			}
			return;
		}
		LocationBean lb = new LocationBean();

		/** 所有定位方式都有的信息 */
		lb.setProvince(location.getProvince());
		lb.setCity(location.getCity());

		lb.setDistrict(location.getDistrict());
		lb.setStreet(location.getStreet());

		// Common to all fix types: coordinates, time, type and radius.
		lb.setLatitude(location.getLatitude());
		lb.setLongitude(location.getLongitude());

		lb.setTime(location.getTime());
		lb.setLocType(location.getLocType());

		lb.setRadius(location.getRadius());

		/** gps定位 */
		if (location.getLocType() == BDLocation.TypeGpsLocation) {
			// 速度、卫星数量和方向
			lb.setSpeed(location.getSpeed());
			// GPS fixes also add the satellite count and direction.
			lb.setSatellite(location.getSatelliteNumber());
			lb.setDirection(location.getDirection());
		}/** 网络定位 */
		else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
			// Network fixes reuse the street as the location name and add the carrier information.
			lb.setLocName(location.getStreet());
			lb.setOperationers(location.getOperators());
		}
		// 处理定位成功
		if (BaiduMapUtil.mLocateListener != null) {
			BaiduMapUtil.mLocateListener.onLocated(lb);
		}
		BaiduMapUtil.stopAndDestroyLocate();
	}
}
