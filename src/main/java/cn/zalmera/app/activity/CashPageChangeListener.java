/*
 * Recolours the two tab headers of CashManagementActivity whenever its pager settles on a page.
 * The selected tab gets the highlight colour and the other gets the plain dark colour. The colours
 * match CashApplyTabListener and CashRecordTabListener, so swiping and tapping give the same look.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

/**
 * Keeps the tab labels and icons in step with swiped pages: 0 is withdrawal request, 1 is withdrawal record.
 */
class CashPageChangeListener implements ViewPager.OnPageChangeListener {
    final CashManagementActivity activity;

    CashPageChangeListener(CashManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int index) {
        // revenueLabel and applyIcon belong to page 0, and withdrawLabel and recordIcon to page 1.
        // Other indexes change nothing.
        switch (index) {
            case 0:
                activity.revenueLabel.setTextColor(Color.parseColor("#ff64be"));
                activity.applyIcon.setColorFilter(Color.parseColor("#ff64be"));
                activity.withdrawLabel.setTextColor(Color.parseColor("#222222"));
                activity.recordIcon.setColorFilter(Color.parseColor("#222222"));
                break;
            case 1:
                activity.revenueLabel.setTextColor(Color.parseColor("#222222"));
                activity.applyIcon.setColorFilter(Color.parseColor("#222222"));
                activity.withdrawLabel.setTextColor(Color.parseColor("#ff64be"));
                activity.recordIcon.setColorFilter(Color.parseColor("#ff64be"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
