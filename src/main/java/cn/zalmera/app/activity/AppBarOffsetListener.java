/*
 * Turns touch interception on the detail page's content pager on or off as its app bar collapses.
 */
package cn.zalmera.app.activity;

import android.support.design.widget.AppBarLayout;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final BeautyParlorDetailActivity activity;

    AppBarOffsetListener(BeautyParlorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Intercept touches only while the app bar is partly collapsed
            if (verticalOffset < 0 && verticalOffset > -activity.scrollDistance) {
                // Example with scrollDistance 300: an offset of -150 lands here, while 0 (fully
                // expanded) or -300 falls to the else branch.
                activity.contentPager.setInterceptTouchEvent(true);
            } else {
                activity.contentPager.setInterceptTouchEvent(false);
            }
    }
}
