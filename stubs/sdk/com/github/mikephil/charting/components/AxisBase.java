// Stand-in for MPAndroidChart: the settings shared by the chart axes (kept, not drawn).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {
    private boolean enabled = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean drawGridLines = true;
    private float granularity = 1f;
    private Float axisMinimum;
    private Float axisMaximum;
    private IAxisValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabelCount(int count, boolean force) {
        // The count is stored as given, whereas MPAndroidChart clamps it to between 2 and 25.
        labelCount = count;
        forceLabels = force;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
