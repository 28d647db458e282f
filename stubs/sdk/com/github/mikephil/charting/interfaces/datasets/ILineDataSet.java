// Stand-in for MPAndroidChart: a data set that a line chart can draw.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
