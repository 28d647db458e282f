/*
 * SwipeRefreshLayout that declines to intercept a move once the finger has travelled more than 18
 * pixels horizontally from where it went down, so horizontally scrolling children keep the
 * gesture.
 */
package cn.zalmera.app.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {
    private float mPrevX;
    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = MotionEvent.obtain(ev).getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final float eventX = ev.getX();
                float xDiff = Math.abs(eventX - mPrevX);
                // Example: down at x=100 and a move to x=120 gives 20 > 18, so this move is not
                // intercepted.
                if (xDiff > 18) {
                    return false;
                }
                break;

            default:
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }
}
