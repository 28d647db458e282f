package cn.zalmera.app.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.zalmera.app.ui.ScrollerNumberPicker;

/**
 * 滚轮控件（OnWheel*Listener 回调的来源）
 */
public class WheelView extends ScrollerNumberPicker {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
