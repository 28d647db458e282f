/*
 * Handles a tap on the bound-customers tab: it recolours BoundCustomerManagementActivity's tabs
 * and switches its pager to page 0.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

/**
 * Selects tab 0 (bound customers), mirroring page 0 of the page change listener.
 */
class BoundCustomerNumTabListener implements View.OnClickListener {
    final BoundCustomerManagementActivity activity;

    BoundCustomerNumTabListener(BoundCustomerManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.numLabel.setTextColor(Color.parseColor("#ff64be"));
        activity.revenueIcon.setColorFilter(Color.parseColor("#ff64be"));
        activity.addLabel.setTextColor(Color.parseColor("#222222"));
        activity.addIcon.setColorFilter(Color.parseColor("#222222"));
        // The colours are set here as well because ViewPager reports no page change when page 0 is
        // already showing.
        activity.viewPager.setCurrentItem(0);
    }
}
