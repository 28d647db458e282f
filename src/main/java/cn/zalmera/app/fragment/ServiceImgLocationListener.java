/*
 * Copies each location fix into the fragment's latitude, longitude and addressStr fields. It stops
 * the fragment's location client once a fix arrives with a non-empty address, so fixes without an
 * address keep updates running.
 */
package cn.zalmera.app.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class ServiceImgLocationListener implements BDLocationListener {
    final ServiceImgFragment fragment;

    ServiceImgLocationListener(ServiceImgFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        fragment.latitude = bdLocation.getLatitude();
        fragment.longitude = bdLocation.getLongitude();
        fragment.addressStr = bdLocation.getAddrStr();
        if (fragment.addressStr != null && !fragment.addressStr.equals("")) {
            fragment.locationClient.stop();
        }
    }
}
