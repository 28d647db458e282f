/*
 * Logs each tapped marker and returns true. On the Baidu map this marks the click as consumed, so
 * the map skips its default marker handling.
 */
package cn.zalmera.app.discover.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

import cn.zalmera.app.util.LogUtil;

class CoverMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final CoverActivity activity;

    CoverMarkerClickListener(CoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LogUtil.debug("marker==" + marker.toString());
        return true;
    }
}
