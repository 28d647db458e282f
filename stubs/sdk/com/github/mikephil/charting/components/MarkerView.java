// Stand-in for MPAndroidChart: the view shown over a highlighted point; subclasses fill it in
// refreshContent.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /**
     * This is empty here, whereas in MPAndroidChart it also measures and lays out the marker.
     */
    public void refreshContent(Entry e, Highlight highlight) {
    }
}
