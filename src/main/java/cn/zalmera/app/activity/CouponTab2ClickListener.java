/*
 * Selects the used-coupon tab on click: highlights its label and indicator, dims the unused and
 * expired tabs, then shows page 2.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class CouponTab2ClickListener implements View.OnClickListener {
    final CashCouponActivity activity;

    CouponTab2ClickListener(CashCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unusedTab.setTextColor(Color.parseColor("#222222"));
        activity.unusedIndicator.setVisibility(View.INVISIBLE);
        activity.expiredTab.setTextColor(Color.parseColor("#222222"));
        activity.expiredIndicator.setVisibility(View.INVISIBLE);
        activity.usedTab.setTextColor(Color.parseColor("#ff64be"));
        activity.usedIndicator.setVisibility(View.VISIBLE);
        // A real page change also triggers CashCouponPageListener.onPageSelected, which repeats
        // this styling for index 2.
        activity.viewPager.setCurrentItem(2);
    }
}
