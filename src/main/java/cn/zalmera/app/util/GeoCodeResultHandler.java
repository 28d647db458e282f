/*
 * Handles Baidu geocoding callbacks as a two-step lookup. A successful forward geocode starts a
 * reverse geocode at the found location on the shared BaiduMapUtil.mGeoCoder. The reverse result
 * becomes a LocationBean for whichever BaiduMapUtil listeners are set. Each final path notifies
 * both listeners where they are non-null, then calls destroyGeoCode. The forward-success path
 * skips that call, since the coder is still needed for the second step.
 */
package cn.zalmera.app.util;

import cn.zalmera.app.beans.LocationBean;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 地理编码的回调类
 * */
public class GeoCodeResultHandler implements OnGetGeoCoderResultListener {
	/** 拿到地理编码的结果，再通过反地理编码获取需要的地址信息 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// A null result or any error code ends the lookup at the first step.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			if (BaiduMapUtil.mGeoCodeListener != null) {
				BaiduMapUtil.mGeoCodeListener.onFailure();
			}
			if (BaiduMapUtil.mGeoCodePoiListener != null) {
				BaiduMapUtil.mGeoCodePoiListener.onFailure();
			}
			BaiduMapUtil.destroyGeoCode();
		} else {
			// The coder has not been destroyed on this path, so it can run the second step.
			BaiduMapUtil.mGeoCoder
					.reverseGeoCode(new ReverseGeoCodeOption()
							.location(result.getLocation()));
		}
	}

	/** 拿到反地理编码的结果 */
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A missing address detail also counts as failure, because every field below reads from
		// it.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR
				|| result.getAddressDetail() == null) {
			if (BaiduMapUtil.mGeoCodeListener != null) {
				BaiduMapUtil.mGeoCodeListener.onFailure();
			}
			if (BaiduMapUtil.mGeoCodePoiListener != null) {
				BaiduMapUtil.mGeoCodePoiListener.onFailure();
			}
			BaiduMapUtil.destroyGeoCode();
			return;
		}
		LocationBean lb = new LocationBean();
		lb.setProvince(result.getAddressDetail().province);
		lb.setCity(result.getAddressDetail().city);

		lb.setDistrict(result.getAddressDetail().district);
		// The location name is filled with the street name, the same value as street.
		lb.setLocName(result.getAddressDetail().street);

		lb.setStreet(result.getAddressDetail().street);
		lb.setStreetNum(result.getAddressDetail().streetNumber);

		lb.setLatitude(result.getLocation().latitude);
		lb.setLongitude(result.getLocation().longitude);
		if (BaiduMapUtil.mGeoCodeListener != null) {
			BaiduMapUtil.mGeoCodeListener.onResult(lb);
		}
		if (BaiduMapUtil.mGeoCodePoiListener != null) {
			// The POI listener also receives the nearby POI list from the reverse result.
			BaiduMapUtil.mGeoCodePoiListener.onResult(lb, result.getPoiList());
		}
		BaiduMapUtil.destroyGeoCode();
	}
}
