/*
 * Handles a tap on the add-customer tab: it recolours BoundCustomerManagementActivity's tabs and
 * switches its pager to page 1.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

/**
 * Selects tab 1 (add customer), mirroring page 1 of the page change listener.
 */
class BoundCustomerAddTabListener implements View.OnClickListener {
    final BoundCustomerManagementActivity activity;

    BoundCustomerAddTabListener(BoundCustomerManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.numLabel.setTextColor(Color.parseColor("#222222"));
        activity.revenueIcon.setColorFilter(Color.parseColor("#222222"));
        activity.addLabel.setTextColor(Color.parseColor("#ff64be"));
        activity.addIcon.setColorFilter(Color.parseColor("#ff64be"));
        // The colours are set here as well because ViewPager reports no page change when page 1 is
        // already showing.
        activity.viewPager.setCurrentItem(1);
    }
}
