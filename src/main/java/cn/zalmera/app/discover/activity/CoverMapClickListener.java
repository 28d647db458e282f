/*
 * Decides whether a tap on the Baidu map may place a cover item. The tap must lie within
 * accuracyRadius of the activity's center, and both remaining-count fields must be positive. Only
 * then is the tapped point stored on the activity and CoverEditActivity opened for a result.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

// 百度地图相关
class CoverMapClickListener implements BaiduMap.OnMapClickListener {
    final CoverActivity activity;

    CoverMapClickListener(CoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // 判断是否在范围内
        double distance = DistanceUtil.getDistance(activity.center, latLng);
        // The test is strictly greater, so a tap exactly at accuracyRadius from center still
        // passes.
        if (distance > activity.accuracyRadius) {
            activity.showToast("请在范围内埋置");
            return;
        }

        if (activity.remainingCount <= 0) {
            activity.showToast("今天埋置次数已用完！");
            return;
        }
        // remainingCount and resultOk are checked separately, but a value of zero or below in
        // either one blocks placement with the same toast.
        if (activity.resultOk <= 0) {
            activity.showToast("今天埋置次数已用完！");
            return;
        }

        // The point is stored on the activity before launching. The edit screen receives only
        // which, lat and lng, and its result returns to the activity under request code 273.
        activity.markerPosition = latLng;
        Intent intent = new Intent(activity, CoverEditActivity.class);
        intent.putExtra("which", activity.which);
        intent.putExtra("lat", latLng.latitude);
        intent.putExtra("lng", latLng.longitude);
        activity.startActivityForResult(intent, 273);
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        // Returning false leaves POI taps unhandled by this listener.
        return false;
    }
}
