// Stand-in for the Baidu map SDK: which gestures the map takes.
package com.baidu.mapapi.map;

public class UiSettings {
    boolean zoomGesturesEnabled = true;
    boolean scrollGesturesEnabled = true;

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
}
