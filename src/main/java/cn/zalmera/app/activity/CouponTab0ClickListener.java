/*
 * Selects the unused-coupon tab on click: highlights its label and indicator, dims the other two,
 * then moves the pager to page 0.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class CouponTab0ClickListener implements View.OnClickListener {
    final CashCouponActivity activity;

    CouponTab0ClickListener(CashCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unusedTab.setTextColor(Color.parseColor("#ff64be"));
        activity.unusedIndicator.setVisibility(View.VISIBLE);
        activity.expiredTab.setTextColor(Color.parseColor("#222222"));
        activity.expiredIndicator.setVisibility(View.INVISIBLE);
        activity.usedTab.setTextColor(Color.parseColor("#222222"));
        activity.usedIndicator.setVisibility(View.INVISIBLE);
        // When the page really changes this also fires CashCouponPageListener.onPageSelected,
        // which applies the same styling again.
        activity.viewPager.setCurrentItem(0);
    }
}
