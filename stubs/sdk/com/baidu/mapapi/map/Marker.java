// Stand-in for the Baidu map SDK: a marker on a map, made by BaiduMap.addOverlay(MarkerOptions).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final LatLng position;
    private BitmapDescriptor icon;
    final int zIndex;
    final boolean draggable;

    Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
        zIndex = options.zIndex;
        draggable = options.draggable;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
