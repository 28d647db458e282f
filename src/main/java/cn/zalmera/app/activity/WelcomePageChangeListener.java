/*
 * Shows the start button only while the pager reports position 2 during scrolling, and hides it
 * for every other position.
 */
package cn.zalmera.app.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {

    final WelcomeActivity activity;

    WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // onPageScrolled reports the leftmost page in view, so the button stays visible while
        // dragging from index 2 toward index 3.
        if (arg0 == 2) {
            activity.startButton.setVisibility(View.VISIBLE);
        } else {
            activity.startButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int arg0) {

    }
}
