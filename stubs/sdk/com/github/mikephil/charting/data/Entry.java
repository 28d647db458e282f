// Stand-in for MPAndroidChart: one point of a chart data set.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
