/*
 * Handles a location fix; a null fix is ignored. It stores valid coordinates in BaseInfo and
 * preferences, and broadcasts the city under the cityName extra that CityChangeReceiver reads. It
 * then re-applies the fragment's area and stops locating.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.text.TextUtils;

import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.LocationUtil;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.PrefsStore;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class PeripheryLocationListener implements BDLocationListener {
    final PeripheryFragment fragment;

    PeripheryLocationListener(PeripheryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation == null) {
            return;
        }
        // Coordinates are stored as strings in BaseInfo and in preferences for later requests.
        // A failed fix carries the SDK's placeholder coordinates (Double.MIN_VALUE); the last
        // position stays.
        if (bdLocation.getLatitude() != Double.MIN_VALUE && bdLocation.getLongitude() != Double.MIN_VALUE) {
            // String.valueOf turns 120.15 into "120.15"; PeripheryItemClickListener inserts these
            // strings directly into its request.
            BaseInfo.LongTitude = String.valueOf(bdLocation.getLongitude());
            BaseInfo.LatTitude = String.valueOf(bdLocation.getLatitude());
            // 暂存经纬度
            PrefsStore.getInstance(
                    fragment.getActivity()).putString("lng",
                    BaseInfo.LongTitude);
            PrefsStore.getInstance(
                    fragment.getActivity()).putString("lat",
                    BaseInfo.LatTitude);
        }

        LogUtil.debug("getDistrict==" + bdLocation.getDistrict());
        LogUtil.info("------>>" + bdLocation.getAddress().address);

        // 切换地址信息
        Intent intent = new Intent("com.intent.getloaction");
        // Without a city the intent is still sent, but it has no cityName extra, and
        // CityChangeReceiver ignores such an intent.
        if (!TextUtils.isEmpty(bdLocation.getCity())) {
            intent.putExtra("cityName", bdLocation.getCity());
        }
        fragment.getActivity().sendBroadcast(intent);
        LogUtil.debug("-------->city:" + fragment.cityName + "-------->lat:"
                + BaseInfo.LatTitude + "---------->lng:"
                + BaseInfo.LongTitude);

        // Runs after BaseInfo is updated, so anything setArea reads from it sees the new fix.
        fragment.setArea(fragment.area);

        if (bdLocation != null) {
            // Location is stopped once the first non-null fix has been handled.
            LocationUtil.stopLocation();
        }
    }
}
