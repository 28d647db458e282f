/*
 * Tap handler for the first tab of CashManagementActivity: it highlights revenueLabel and
 * applyIcon, greys withdrawLabel and recordIcon, then shows page 0.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

/**
 * Selects tab 0 (withdrawal request), mirroring page 0 of the page change listener.
 */
class CashApplyTabListener implements View.OnClickListener {
    final CashManagementActivity activity;

    CashApplyTabListener(CashManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.revenueLabel.setTextColor(Color.parseColor("#ff64be"));
        activity.applyIcon.setColorFilter(Color.parseColor("#ff64be"));
        activity.withdrawLabel.setTextColor(Color.parseColor("#222222"));
        activity.recordIcon.setColorFilter(Color.parseColor("#222222"));
        // The colours are set before the page switch, so they are right even when page 0 is
        // already showing and no page selection follows.
        activity.viewPager.setCurrentItem(0);
    }
}
