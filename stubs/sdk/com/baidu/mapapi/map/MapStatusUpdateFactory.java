// Stand-in for the Baidu map SDK: makes map camera changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status.target, status.zoom, 0);
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(target, Float.NaN, 0);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom, 0);
    }

    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate(null, Float.NaN, 1);
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate(null, Float.NaN, -1);
    }
}
