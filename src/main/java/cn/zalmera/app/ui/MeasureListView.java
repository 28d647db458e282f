/*
 * ListView that measures itself tall enough for all rows, for use inside a scrolling parent, and
 * reports through isOnMeasure whether a layout pass has run since the last measure.
 */
package cn.zalmera.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MeasureListView extends ListView {

    private boolean isOnMeasure;
    public MeasureListView(Context context) {
        super(context);
    }

    public MeasureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isOnMeasure() {
        return isOnMeasure;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        isOnMeasure = false;
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set here and cleared in onLayout, so it is true between a measure and the following
        // layout.
        isOnMeasure = true;
        // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to
        // fit; AT_MOST with this size lets the list grow to its full content height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST );
        super.onMeasure( widthMeasureSpec, expandSpec );
    }
}
