// Stand-in for MPAndroidChart: a highlighted point of a chart, handed to MarkerView.refreshContent.
// The stand-in chart draws nothing, so nothing is highlighted.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
