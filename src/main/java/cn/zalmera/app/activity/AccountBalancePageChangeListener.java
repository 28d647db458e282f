/*
 * Recolours the two account balance tabs when the ViewPager settles on a page. It writes to the
 * label and icon views that AccountBalanceActivity exposes as package fields. The selected tab
 * gets #ff64be and the other gets #222222. The two tab click listeners apply the same colours
 * before moving the pager, so a tap and a swipe leave the same state.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

/**
 * Keeps the tab labels and icons in step with swiped pages: 0 is revenue, 1 is pay-out.
 */
class AccountBalancePageChangeListener implements ViewPager.OnPageChangeListener {
    final AccountBalanceActivity activity;

    AccountBalancePageChangeListener(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int index) {
        switch (index) {
            case 0:
                activity.revenueLabel.setTextColor(Color.parseColor("#ff64be"));
                activity.revenueIcon.setColorFilter(Color.parseColor("#ff64be"));
                activity.payOutLabel.setTextColor(Color.parseColor("#222222"));
                activity.payOutIcon.setColorFilter(Color.parseColor("#222222"));
                break;
            case 1:
                activity.revenueLabel.setTextColor(Color.parseColor("#222222"));
                activity.revenueIcon.setColorFilter(Color.parseColor("#222222"));
                activity.payOutLabel.setTextColor(Color.parseColor("#ff64be"));
                activity.payOutIcon.setColorFilter(Color.parseColor("#ff64be"));
                break;
            // Indices other than 0 and 1 change nothing.
            default:
                break;
        }
    }

    /**
     * Only the settled page matters, so scroll progress is ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
