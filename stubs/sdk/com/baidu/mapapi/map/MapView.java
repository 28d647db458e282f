// Stand-in for the Baidu map SDK: the view that shows a BaiduMap. It draws no tiles; its children are
// the map surface (0), the logo (1), the zoom buttons (2) and the scale bar (3), as the app's code
// expects when it hides or removes them.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomControls;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private final ZoomControls zoomControls;
    private final View scaleBar;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new ImageView(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.zoomIn());
            }
        });
        zoomControls.setOnZoomOutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.zoomOut());
            }
        });
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        scaleBar = new View(context);
        addView(scaleBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void showScaleControl(boolean show) {
        scaleBar.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * These lifecycle calls do nothing here; in the real SDK they pause, resume and release the
     * map's rendering surface.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
