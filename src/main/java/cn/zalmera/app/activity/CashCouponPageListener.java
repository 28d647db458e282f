/*
 * Keeps the coupon screen's three tab labels and underline indicators in step with the ViewPager
 * when the user swipes. Page 0 maps to the unused tab, 1 to expired and 2 to used; the selected
 * tab gets the highlight colour and a visible indicator, the other two the dark colour and an
 * invisible one. The CouponTab click listeners apply the same styling, so a change to colours or
 * tab order must be made in both places.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zalmera.app.util.LogUtil;

class CashCouponPageListener implements ViewPager.OnPageChangeListener {
    final CashCouponActivity activity;

    CashCouponPageListener(CashCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int index) {
        // Every selected index is logged; one outside 0 to 2 falls to default and leaves the
        // styling as it was.
        LogUtil.log("------->>>" + index);
        switch (index) {
            case 0:
                activity.unusedTab.setTextColor(Color.parseColor("#ff64be"));
                activity.unusedIndicator.setVisibility(View.VISIBLE);
                activity.expiredTab.setTextColor(Color.parseColor("#222222"));
                activity.expiredIndicator.setVisibility(View.INVISIBLE);
                activity.usedTab.setTextColor(Color.parseColor("#222222"));
                activity.usedIndicator.setVisibility(View.INVISIBLE);
                break;
            case 2:
                activity.unusedTab.setTextColor(Color.parseColor("#222222"));
                activity.unusedIndicator.setVisibility(View.INVISIBLE);
                activity.expiredTab.setTextColor(Color.parseColor("#222222"));
                activity.expiredIndicator.setVisibility(View.INVISIBLE);
                activity.usedTab.setTextColor(Color.parseColor("#ff64be"));
                activity.usedIndicator.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.unusedTab.setTextColor(Color.parseColor("#222222"));
                activity.unusedIndicator.setVisibility(View.INVISIBLE);
                activity.expiredTab.setTextColor(Color.parseColor("#ff64be"));
                activity.expiredIndicator.setVisibility(View.VISIBLE);
                activity.usedTab.setTextColor(Color.parseColor("#222222"));
                activity.usedIndicator.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Scroll progress and scroll state are ignored, so the styling changes only once a page is
     * selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

}
