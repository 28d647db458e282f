/*
 * Decides whether a map tap may place a tree hole. The tap must lie within accuracyRadius of the
 * user's location and remainCount must be positive; if so, it shows the activity's dialog and
 * starts reverse geocoding of the tapped point.
 */
package cn.zalmera.app.discover.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

class TreeHoldMapClickListener implements BaiduMap.OnMapClickListener {
    final TreeHoldActivity activity;

    TreeHoldMapClickListener(TreeHoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // 判断是否在范围内
        double distance = DistanceUtil.getDistance(activity.location, latLng);
        // The test is strictly greater, so a tap exactly at accuracyRadius from the location still
        // passes.
        if (distance > activity.accuracyRadius) {
            activity.showToast("请在范围内设置树洞");
            return;
        }

        if (activity.remainCount <= 0) {
            activity.showToast("树洞放置次数已用完！");
            return;
        }

        // The dialog must be shown before reverseGeocode is called, because
        // TreeHoldGeoCoderListener opens the edit screen only while this dialog is showing.
        activity.dialog.show();
        activity.reverseGeocode(latLng);
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }
}
