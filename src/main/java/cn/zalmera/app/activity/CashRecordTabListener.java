/*
 * Tap handler for the second tab of CashManagementActivity: it greys revenueLabel and applyIcon,
 * highlights withdrawLabel and recordIcon, then shows page 1.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

/**
 * Selects tab 1 (withdrawal record), mirroring page 1 of the page change listener.
 */
class CashRecordTabListener implements View.OnClickListener {
    final CashManagementActivity activity;

    CashRecordTabListener(CashManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.revenueLabel.setTextColor(Color.parseColor("#222222"));
        activity.applyIcon.setColorFilter(Color.parseColor("#222222"));
        activity.withdrawLabel.setTextColor(Color.parseColor("#ff64be"));
        activity.recordIcon.setColorFilter(Color.parseColor("#ff64be"));
        // The colours are set before the page switch, so they are right even when page 1 is
        // already showing and no page selection follows.
        activity.viewPager.setCurrentItem(1);
    }
}
