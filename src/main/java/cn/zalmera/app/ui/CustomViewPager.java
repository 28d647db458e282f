/*
 * ViewPager whose touch interception can be switched off: after setInterceptTouchEvent(true),
 * onInterceptTouchEvent returns false and children receive the gestures.
 */
package cn.zalmera.app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
    private float mPrevX;
    private boolean intercept;
    private float curX;
    private float curY;
    private float xDiff;
    private float yDiff;
    private float mPrevY;

    public CustomViewPager(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // A true flag means no interception; false defers to ViewPager's own handling.
        return intercept ? false : super.onInterceptTouchEvent(event);
    }

    public void setInterceptTouchEvent(boolean intercept){
        this.intercept = intercept;
    }
}
