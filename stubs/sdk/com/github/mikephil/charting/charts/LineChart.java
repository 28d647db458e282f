// Stand-in for MPAndroidChart: a line chart as a plain View that keeps its data, axes, legend,
// marker and texts; it draws no lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private LineData data;
    private String description;
    private String noDataTextDescription;
    private boolean pinchZoom;
    private MarkerView markerView;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * This is only kept: MPAndroidChart shows this text when the chart has no data, but this stub
     * never draws it.
     */
    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    /**
     * This is only kept: the stub handles no touches, so it has no pinch zoom, no highlighting,
     * and never shows the marker view.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    /** Animates the x axis in over the given milliseconds; the stand-in has nothing to animate. */
    public void animateX(int durationMillis) {
    }
}
