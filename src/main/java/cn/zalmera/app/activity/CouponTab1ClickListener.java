/*
 * Selects the expired-coupon tab on click: highlights its label and indicator, dims the unused and
 * used tabs, then shows page 1.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class CouponTab1ClickListener implements View.OnClickListener {
    final CashCouponActivity activity;

    CouponTab1ClickListener(CashCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unusedTab.setTextColor(Color.parseColor("#222222"));
        activity.unusedIndicator.setVisibility(View.INVISIBLE);
        activity.expiredTab.setTextColor(Color.parseColor("#ff64be"));
        activity.expiredIndicator.setVisibility(View.VISIBLE);
        activity.usedTab.setTextColor(Color.parseColor("#222222"));
        activity.usedIndicator.setVisibility(View.INVISIBLE);
        // A real page change also triggers CashCouponPageListener.onPageSelected, which repeats
        // this styling for index 1.
        activity.viewPager.setCurrentItem(1);
    }
}
