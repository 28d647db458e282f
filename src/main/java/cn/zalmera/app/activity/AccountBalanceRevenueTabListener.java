/*
 * Handles a tap on the revenue tab: it colours the tabs itself, then switches
 * AccountBalanceActivity's pager to page 0.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

/**
 * Selects tab 0 (revenue), mirroring page 0 of the page change listener.
 */
class AccountBalanceRevenueTabListener implements View.OnClickListener {
    final AccountBalanceActivity activity;

    AccountBalanceRevenueTabListener(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.revenueLabel.setTextColor(Color.parseColor("#ff64be"));
        activity.revenueIcon.setColorFilter(Color.parseColor("#ff64be"));
        activity.payOutLabel.setTextColor(Color.parseColor("#222222"));
        activity.payOutIcon.setColorFilter(Color.parseColor("#222222"));
        // The colours are set before this call because ViewPager reports no page change when page
        // 0 is already showing.
        activity.viewPager.setCurrentItem(0);
    }
}
