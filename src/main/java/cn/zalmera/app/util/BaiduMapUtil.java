/*
 * Wraps the Baidu location, geocoding and POI search clients in static calls. Each start method
 * first tears down the previous client of its kind, stores the caller's listener in a public
 * static field, and registers a result-handler object from this package. So only one location
 * client, geocoder and POI search exist at a time. The matching stop or destroy method must run
 * when the caller is done, or the client and listener stay referenced. The map helpers act
 * directly on the MapView or BaiduMap they are given.
 */
package cn.zalmera.app.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionSearch;

/**
 * 百度地图工具：定位、反地理编码、poi搜索与地图控制；结果由同包的回调类转给各监听
 */
public class BaiduMapUtil {
    /** 定位间隔（毫秒），小于1000时只定位一次 */
    public static int locateTime;
    /**
     * These listener fields are shared statics. The start methods here set some of them, and each
     * destroy method nulls the ones of its kind.
     */
    public static LocateListener mLocateListener;
    public static PoiSearchListener mPoiSearchListener;
    public static PoiDetailListener mPoiDetailSearchListener;
    public static SuggestionListener mSuggestionsGetListener;
    public static PoiDetailListener mGeoCodeListener;
    public static ReverseGeoCodePoiListener mGeoCodePoiListener;
    public static GeoCoder mGeoCoder;

    /**
     * The receiver is kept so that stopAndDestroyLocate can unregister the same instance it
     * registered.
     */
    private static LocationClient mLocationClient;
    private static LocateResultReceiver mLocateReceiver;
    private static PoiSearch mPoiSearch;
    private static SuggestionSearch mSuggestionSearch;

    /** 开始定位 */
    public static void locateByBaiduMap(Context context, int time, LocateListener listener) {
        // Stopping first means a second call replaces the location client instead of adding one;
        // it also nulls mLocateListener before the new listener is stored.
        stopAndDestroyLocate();
        locateTime = time;
        mLocateListener = listener;
        mLocationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        // bd09ll requests coordinates in Baidu's BD-09 latitude/longitude system, which its map
        // overlays use.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // time becomes the scan span, so 0 gives a single fix and 5000 a fix about every five
        // seconds.
        option.setScanSpan(time);
        mLocationClient.setLocOption(option);
        mLocateReceiver = new LocateResultReceiver();
        mLocationClient.registerLocationListener(mLocateReceiver);
        // start comes after the options and receiver are set, so the first result already uses
        // them.
        mLocationClient.start();
    }

    /**
     * When no client is running, this only nulls the fields.
     */
    public static void stopAndDestroyLocate() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocateReceiver);
            mLocationClient.stop();
        }
        mLocationClient = null;
        mLocateReceiver = null;
        mLocateListener = null;
    }

    /** 反地理编码：取坐标处的地址与周边poi */
    public static void getPoisByGeoCode(double lat, double lng, ReverseGeoCodePoiListener listener) {
        // Any earlier geocoder is destroyed first, which also nulls mGeoCodeListener.
        destroyGeoCode();
        mGeoCodePoiListener = listener;
        mGeoCoder = GeoCoder.newInstance();
        // The result listener is set before reverseGeoCode, so the answer has a receiver.
        mGeoCoder.setOnGetGeoCodeResultListener(new GeoCodeResultHandler());
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(lat, lng)));
    }

    public static void destroyGeoCode() {
        if (mGeoCoder != null)
            mGeoCoder.destroy();
        mGeoCoder = null;
        mGeoCodeListener = null;
        mGeoCodePoiListener = null;
    }

    /** 城市内关键字poi搜索 */
    public static void getPoiByPoiSearch(String city, String key, int page, PoiSearchListener listener) {
        // Replaces any running search; this also nulls mPoiDetailSearchListener.
        destroyPoiSearch();
        mPoiSearchListener = listener;
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new PoiSearchResultHandler());
        mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(key).pageNum(page));
    }

    public static void destroyPoiSearch() {
        if (mPoiSearch != null)
            mPoiSearch.destroy();
        mPoiSearch = null;
        mPoiSearchListener = null;
        mPoiDetailSearchListener = null;
    }

    /**
     * When mSuggestionSearch is null, this only clears the listener.
     */
    public static void destroySuggestion() {
        if (mSuggestionSearch != null)
            mSuggestionSearch.destroy();
        mSuggestionSearch = null;
        mSuggestionsGetListener = null;
    }

    /** 隐藏地图上的百度logo和/或自带的缩放按钮 */
    public static void goneMapViewChild(MapView mapView, boolean goneLogo, boolean goneZoomControls) {
        // Every ImageView and ZoomControls child is hidden, not just the first one, so any other
        // image child would be hidden too.
        for (int i = 0; i < mapView.getChildCount(); i++) {
            View child = mapView.getChildAt(i);
            if (goneLogo && child instanceof ImageView)
                child.setVisibility(View.GONE);
            if (goneZoomControls && child instanceof ZoomControls)
                child.setVisibility(View.GONE);
        }
    }

    public static void zoomInMapView(MapView mapView) {
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomIn());
    }

    public static void zoomOutMapView(MapView mapView) {
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomOut());
    }

    public static void moveToTarget(double lat, double lng, BaiduMap baiduMap) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lat, lng)));
    }

    /** 在坐标处加一个图片标注，isMoveTo 时把地图移过去 */
    public static Marker showMarkerByResource(double lat, double lng, int resId, BaiduMap baiduMap, int zIndex,
                                              boolean isMoveTo) {
        MarkerOptions options = new MarkerOptions().position(new LatLng(lat, lng))
                .icon(BitmapDescriptorFactory.fromResource(resId)).zIndex(zIndex);
        // addOverlay returns an Overlay; the cast holds because MarkerOptions builds a Marker, and
        // a higher zIndex draws it above overlapping overlays.
        Marker marker = (Marker) baiduMap.addOverlay(options);
        if (isMoveTo)
            moveToTarget(lat, lng, baiduMap);
        return marker;
    }
}
