/*
 * Keeps the five procurement order tabs in step with the pager whenever a page is selected,
 * whether by swipe or by a tab listener's setCurrentItem call. Each case highlights one tab in
 * #ff64be with its icon visible and sets the rest to #222222 with invisible icons, so for pages 0
 * to 4 exactly one tab looks selected. It never moves the pager itself, so it cannot call back
 * into the tab listeners.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

class ProcurementOrderPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * The activity whose tab text and icon fields are read on every page selection.
     */
    final ProcurementOrderActivity activity;

    ProcurementOrderPageChangeListener(ProcurementOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Required by the interface; the scroll state is not used.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Scroll offsets are ignored, so the styling changes only when a page is selected, not while a
     * drag is in progress.
     */
    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        // Page i maps to a tab: 0 all, 1 obligation, 2 sendout, 3 receipt, 4 completed. These are
        // the same indices the tab click listeners pass to setCurrentItem.
        switch (i) {
            case 0:
                // Every case sets all ten views, not just the two that change, so the result does
                // not depend on which page was shown before.
                activity.allText.setTextColor(Color.parseColor("#ff64be"));
                activity.allIcon.setVisibility(View.VISIBLE);
                activity.obligationText.setTextColor(Color.parseColor("#222222"));
                activity.obligationIcon.setVisibility(View.INVISIBLE);
                activity.sendoutText.setTextColor(Color.parseColor("#222222"));
                activity.sendoutIcon.setVisibility(View.INVISIBLE);
                activity.receiptText.setTextColor(Color.parseColor("#222222"));
                activity.receiptIcon.setVisibility(View.INVISIBLE);
                activity.completedText.setTextColor(Color.parseColor("#222222"));
                activity.completedIcon.setVisibility(View.INVISIBLE);
                break;

            case 1:
                activity.allText.setTextColor(Color.parseColor("#222222"));
                activity.allIcon.setVisibility(View.INVISIBLE);
                activity.obligationText.setTextColor(Color.parseColor("#ff64be"));
                activity.obligationIcon.setVisibility(View.VISIBLE);
                activity.sendoutText.setTextColor(Color.parseColor("#222222"));
                activity.sendoutIcon.setVisibility(View.INVISIBLE);
                activity.receiptText.setTextColor(Color.parseColor("#222222"));
                activity.receiptIcon.setVisibility(View.INVISIBLE);
                activity.completedText.setTextColor(Color.parseColor("#222222"));
                activity.completedIcon.setVisibility(View.INVISIBLE);
                break;

            // For example, a swipe from page 1 to page 2 lands here: obligation loses its
            // highlight and icon, and sendout gains them.
            case 2:
                activity.allText.setTextColor(Color.parseColor("#222222"));
                activity.allIcon.setVisibility(View.INVISIBLE);
                activity.obligationText.setTextColor(Color.parseColor("#222222"));
                activity.obligationIcon.setVisibility(View.INVISIBLE);
                activity.sendoutText.setTextColor(Color.parseColor("#ff64be"));
                activity.sendoutIcon.setVisibility(View.VISIBLE);
                activity.receiptText.setTextColor(Color.parseColor("#222222"));
                activity.receiptIcon.setVisibility(View.INVISIBLE);
                activity.completedText.setTextColor(Color.parseColor("#222222"));
                activity.completedIcon.setVisibility(View.INVISIBLE);
                break;

            case 3:
                activity.allText.setTextColor(Color.parseColor("#222222"));
                activity.allIcon.setVisibility(View.INVISIBLE);
                activity.obligationText.setTextColor(Color.parseColor("#222222"));
                activity.obligationIcon.setVisibility(View.INVISIBLE);
                activity.sendoutText.setTextColor(Color.parseColor("#222222"));
                activity.sendoutIcon.setVisibility(View.INVISIBLE);
                activity.receiptText.setTextColor(Color.parseColor("#ff64be"));
                activity.receiptIcon.setVisibility(View.VISIBLE);
                activity.completedText.setTextColor(Color.parseColor("#222222"));
                activity.completedIcon.setVisibility(View.INVISIBLE);
                break;

            case 4:
                activity.allText.setTextColor(Color.parseColor("#222222"));
                activity.allIcon.setVisibility(View.INVISIBLE);
                activity.obligationText.setTextColor(Color.parseColor("#222222"));
                activity.obligationIcon.setVisibility(View.INVISIBLE);
                activity.sendoutText.setTextColor(Color.parseColor("#222222"));
                activity.sendoutIcon.setVisibility(View.INVISIBLE);
                activity.receiptText.setTextColor(Color.parseColor("#222222"));
                activity.receiptIcon.setVisibility(View.INVISIBLE);
                activity.completedText.setTextColor(Color.parseColor("#ff64be"));
                activity.completedIcon.setVisibility(View.VISIBLE);
                break;
            // An index outside 0 to 4 leaves the tab styling unchanged, so a sixth page would keep
            // the previous tab highlighted.
            default:
                break;
        }
    }
}
