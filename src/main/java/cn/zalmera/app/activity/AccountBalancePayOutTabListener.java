/*
 * Handles a tap on the pay-out tab: it colours the tabs itself, then switches
 * AccountBalanceActivity's pager to page 1.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

/**
 * Selects tab 1 (pay-out), mirroring page 1 of the page change listener.
 */
class AccountBalancePayOutTabListener implements View.OnClickListener {
    final AccountBalanceActivity activity;

    AccountBalancePayOutTabListener(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.revenueLabel.setTextColor(Color.parseColor("#222222"));
        activity.revenueIcon.setColorFilter(Color.parseColor("#222222"));
        activity.payOutLabel.setTextColor(Color.parseColor("#ff64be"));
        activity.payOutIcon.setColorFilter(Color.parseColor("#ff64be"));
        // The colours are set before this call because ViewPager reports no page change when page
        // 1 is already showing.
        activity.viewPager.setCurrentItem(1);
    }
}
