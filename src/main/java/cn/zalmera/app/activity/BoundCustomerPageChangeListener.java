/*
 * Recolours the two tab headers of BoundCustomerManagementActivity whenever its pager settles on a
 * page. The selected tab's label and icon take the highlight colour and the other tab's take the
 * plain dark colour. Only page selection matters here; the scroll callbacks do nothing.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

/**
 * Keeps the tab labels and icons in step with swiped pages: 0 is bound customers, 1 is add customer.
 */
class BoundCustomerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BoundCustomerManagementActivity activity;

    BoundCustomerPageChangeListener(BoundCustomerManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int index) {
        // numLabel and revenueIcon belong to page 0, and addLabel and addIcon to page 1. Any other
        // index leaves the colours as they were.
        switch (index) {
            case 0:
                activity.numLabel.setTextColor(Color.parseColor("#ff64be"));
                activity.revenueIcon.setColorFilter(Color.parseColor("#ff64be"));
                activity.addLabel.setTextColor(Color.parseColor("#222222"));
                activity.addIcon.setColorFilter(Color.parseColor("#222222"));
                break;
            case 1:
                activity.numLabel.setTextColor(Color.parseColor("#222222"));
                activity.revenueIcon.setColorFilter(Color.parseColor("#222222"));
                activity.addLabel.setTextColor(Color.parseColor("#ff64be"));
                activity.addIcon.setColorFilter(Color.parseColor("#ff64be"));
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
