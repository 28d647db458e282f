/*
 * Marker shown over a selected chart point, built once with a fixed prefix and unit and refreshed
 * for each highlighted entry.
 */
package cn.zalmera.app.discover.widget;

import android.content.Context;
import android.widget.TextView;

import cn.zalmera.app.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * 折线图选中点的提示：前缀 + 数值 + 单位，例如“触发了3次”
 */
public class ChartMarkerView extends MarkerView {

    private final TextView contentView;
    private final String prefix;
    private final String unit;

    public ChartMarkerView(Context context, int layoutResource, String prefix, String unit) {
        super(context, layoutResource);
        this.prefix = prefix;
        this.unit = unit;
        // Found in the inflated layoutResource, so every layout passed here needs a
        // tv_marker_content TextView.
        contentView = (TextView) findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Y is truncated, not rounded: an entry with Y 2.9 shows as prefix + "2" + unit.
        contentView.setText(prefix + (int) e.getY() + unit);
        // The text is set before super, because the MarkerView base measures and lays out the view
        // there, so its size follows the new text.
        super.refreshContent(e, highlight);
    }
}
