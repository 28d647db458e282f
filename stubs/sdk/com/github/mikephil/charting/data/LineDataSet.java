// Stand-in for MPAndroidChart: the points of one line and how the line is drawn (kept, not drawn).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    /**
     * Only CUBIC_BEZIER is defined here, while MPAndroidChart also has LINEAR (its default),
     * STEPPED and HORIZONTAL_BEZIER; in this stub, mode starts as null.
     */
    public enum Mode { CUBIC_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private Mode mode;
    private int color;
    private int circleColor;
    private int fillColor;
    private float lineWidth;
    private float circleRadius;
    private float cubicIntensity;
    private float valueTextSize;
    private boolean drawCircleHole = true;
    private boolean drawValues = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = new ArrayList<Entry>(entries);
        this.label = label;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setCubicIntensity(float intensity) {
        // The value is stored as given, whereas MPAndroidChart clamps it to between 0.05 and 1.
        cubicIntensity = intensity;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

}
