/*
 * Runs a Baidu LocationClient inside a started Service that delivers a fix every scanSpan (60 s)
 * to onReceiveLocation. Each valid fix rewrites the shared BaseInfo coordinates and address, and
 * may post the position through RequestManager. onCreate seeds the last uploaded point from
 * BaseInfo's stored strings and then starts the client. onStartCommand marks an upload as pending,
 * and onDestroy unregisters and stops the client. Elapsed time is counted as callbacks times
 * scanSpan, not read from a clock.
 */
package cn.zalmera.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.zalmera.app.net.RequestBuilder;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.LogUtil;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * 百度定位服务
 */
public class LocService extends Service implements BDLocationListener {
    private LocationClient locationClient;

    private double latitude;
    private double longitude;
    private LatLng lastLatLng;
    private LatLng currentLatLng;
    /**
     * Scan span in milliseconds (60000); also the time assumed to pass between two callbacks.
     */
    private int scanSpan = 1000 * 60;
    /**
     * 30 minutes in milliseconds (1800000), compared against elapsedMillis.
     */
    private int uploadInterval = 1000 * 60 * 30;//restrict upload interval
    /**
     * Sum of scanSpan over callbacks since the last upload; reset to 0 only when an upload is
     * posted.
     */
    private int elapsedMillis;
    /**
     * Set by onStartCommand; forces the next valid fix to upload even without movement.
     */
    private boolean uploadPending;

    private void initLocationClient() {
        // BaseInfo.LatTitude and LongTitude must already hold numeric strings here, or parseDouble
        // throws and the service fails in onCreate.
        lastLatLng = new LatLng(Double.parseDouble(BaseInfo.LatTitude), Double.parseDouble(BaseInfo.LongTitude));
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption localLocationClientOption = new LocationClientOption();
        localLocationClientOption.setCoorType("bd09ll");
        localLocationClientOption.setLocationMode(
                LocationClientOption.LocationMode.Hight_Accuracy);
        localLocationClientOption.setIsNeedAddress(true);
        localLocationClientOption.setOpenGps(true);
        localLocationClientOption.setScanSpan(this.scanSpan);
        locationClient.setLocOption(localLocationClientOption);
        // Registering this service is what routes fixes into onReceiveLocation.
        locationClient.registerLocationListener(this);
        locationClient.start();
        LogUtil.log("locService--->mLocationClient.start()");
    }

    private void uploadLocation(final double lng, final double lat) {
        // The query takes longitude first, matching the argument order of this method.
        RequestManager.getInstance().postJson(false, RequestBuilder.refreshLocationQuery(lng, lat),
                new LocationUploadCallback(this, this));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.log("locService--->onBind()");
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.log("locService--->onCreate()");
        initLocationClient();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log("locService--->onDestroy()");
        locationClient.unRegisterLocationListener(this);
        locationClient.stop();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Counted before the failure check, so failed fixes still advance toward the upload
        // interval.
        elapsedMillis += scanSpan;
        // A failed fix carries the SDK's placeholder coordinates (Double.MIN_VALUE); the last
        // position stays.
        if (location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
            return;
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        currentLatLng = new LatLng(latitude, longitude);
        BaseInfo.LatTitude = String.valueOf(latitude);
        BaseInfo.LongTitude = String.valueOf(longitude);
        // Province and city are joined with no separator.
        BaseInfo.address = location.getProvince() + location.getCity();
        double distance = DistanceUtil.getDistance(lastLatLng, currentLatLng);
        LogUtil.log("newLatTitude==" + latitude + "==newLongTitude==" + longitude + "==distance==" + distance);
        // Uploads when one is pending or after moving over 50 m and waiting over the interval, and
        // only with a logged-in member. Example: moved 80 m after 31 callbacks (1860000 > 1800000)
        // with a member id set gives an upload.
        if ((this.uploadPending || (distance > 50 && elapsedMillis > uploadInterval)) && BaseInfo.Omemberid != -1) {
            LogUtil.log("uploadLoc");
            this.uploadPending = false;
            // The reference point moves only on upload, so distance is measured from the last
            // uploaded position, not the last fix.
            lastLatLng = new LatLng(latitude, longitude);
            elapsedMillis = 0;
            uploadLocation(longitude, latitude);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command sets the flag, so with a member id set the next valid fix uploads
        // even at zero distance.
        this.uploadPending = true;
        LogUtil.log("locService--->onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }
}
