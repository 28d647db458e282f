// Stand-in for MPAndroidChart: a y axis of a chart (kept, not drawn).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceBottom = 10f;
    private float spaceTop = 10f;

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}
