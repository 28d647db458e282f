/*
 * Turns chart x values into hour labels: the float is cut to int and zero-padded, so 9.7 shows
 * "09:00" and 14 shows "14:00".
 */
package cn.zalmera.app.discover.fragment;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 按小时统计的折线图横轴：x 为一天中的小时，显示为“14:00”
 */
class AxisFormatter implements IAxisValueFormatter {

    AxisFormatter(BrowoseRecordFragment owner) {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return String.format("%02d:00", (int) value);
    }
}
