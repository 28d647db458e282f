/*
 * ScrollView that always allows over-scroll and caps its vertical overshoot at 60 dp, whatever
 * limit the framework passes in.
 */
package cn.zalmera.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可越界回弹的 ScrollView
 */
public class OverScrollView extends ScrollView {
    private static final int MAX_OVER_SCROLL_DP = 60;
    private int maxOverScrollY;

    public OverScrollView(Context context) {
        this(context, null);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60 dp is converted to pixels once, at construction; at density 2.0 that is 120 px.
        maxOverScrollY = (int) (context.getResources().getDisplayMetrics().density * MAX_OVER_SCROLL_DP);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent) {
        // Only the vertical limit is replaced with the field; maxOverScrollX and every other
        // argument pass through unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, this.maxOverScrollY, isTouchEvent);
    }
}
