// Stand-in for MPAndroidChart: the legend of a chart (kept, not drawn).
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { LINE }

    private LegendForm form;

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
