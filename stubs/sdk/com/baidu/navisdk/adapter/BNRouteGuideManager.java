// Stand-in for the Baidu navigation SDK: the route guidance screen. The stand-in draws no route: its
// view is an empty frame; it keeps the custom layer items it is given, and going back ends the
// guidance (the listener hears onNaviGuideEnd).
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BNRouteGuideManager {
    public interface OnNavigationListener {
        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }

    public static class CustomizedLayerItem {
        final double longitude;
        final double latitude;
        final BNRoutePlanNode.CoordinateType coordinateType;
        final Drawable icon;
        final int alignType;

        public CustomizedLayerItem(double longitude, double latitude, BNRoutePlanNode.CoordinateType coordinateType,
                Drawable icon, int alignType) {
            this.longitude = longitude;
            this.latitude = latitude;
            this.coordinateType = coordinateType;
            this.icon = icon;
            this.alignType = alignType;
        }
    }

    private static BNRouteGuideManager instance;

    private OnNavigationListener listener;
    private List<CustomizedLayerItem> layerItems = new ArrayList<CustomizedLayerItem>();
    private boolean layerShown;

    public static synchronized BNRouteGuideManager getInstance() {
        if (instance == null) {
            instance = new BNRouteGuideManager();
        }
        return instance;
    }

    public View onCreate(Activity activity, OnNavigationListener listener) {
        this.listener = listener;
        return new FrameLayout(activity);
    }

    public void setCustomizedLayerItems(List<CustomizedLayerItem> items) {
        layerItems = new ArrayList<CustomizedLayerItem>(items);
    }

    public void showCustomizedLayer(boolean show) {
        layerShown = show;
    }

    /**
     * isNeedDialog is ignored: guidance always ends at once and the listener hears onNaviGuideEnd,
     * whereas the real SDK shows an exit dialog first when it is true.
     */
    public void onBackPressed(boolean isNeedDialog) {
        if (listener != null) {
            listener.onNaviGuideEnd();
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onDestroy() {
        listener = null;
    }
}
