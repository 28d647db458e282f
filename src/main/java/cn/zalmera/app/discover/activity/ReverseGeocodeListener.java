/*
 * Receives geocoder results for LocPlaceAddressActivity. A forward result is only logged. A
 * reverse result ends the screen, returning the chosen coordinates together with the resolved
 * address.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;

import cn.zalmera.app.util.LogUtil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 放置位置的反向地址解析结果：把点选的经纬度和地址返回给埋置页面（结果码291）
 */
class ReverseGeocodeListener implements OnGetGeoCoderResultListener {
    final LocPlaceAddressActivity activity;
    final LatLng location;

    ReverseGeocodeListener(LocPlaceAddressActivity activity, LatLng latLng) {
        this.activity = activity;
        this.location = latLng;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        LogUtil.debug("GeoCodeResult address=" + result.getAddress());
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        Intent data = new Intent();
        // The coordinates come from the point passed to the constructor, not from the geocoder
        // result.
        data.putExtra("lat", location.latitude);
        data.putExtra("lng", location.longitude);
        data.putExtra("address", result.getAddress());
        // The caller must check for result code 291 and read the lat, lng and address extras.
        activity.setResult(291, data);
        activity.finish();
    }
}
