/*
 * Keeps the five order tab headers in step with the ViewPager when the user swipes between pages.
 * On each page selection it gives the matching tab the highlight colour and a visible indicator
 * icon, and resets the other four to the plain colour with hidden icons. It only changes view
 * state on GoodsOrderActivity and repeats exactly what the per-tab click listeners do on a tap, so
 * colours, icons or the number of tabs must be changed in both places together.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

class OrderTabPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Owner of the tabText0 to tabText4 and tabIcon0 to tabIcon4 views restyled below; all ten
     * must be set up before the pager can report a selection.
     */
    final GoodsOrderActivity activity;

    OrderTabPageChangeListener(GoodsOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll-state changes and partial scroll offsets are ignored; the headers change only once a
     * page is reported as selected.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        // An index outside 0 to 4 matches no case and leaves the headers untouched, so a new page
        // needs its own case here and a matching click listener.
        switch (i) {
            case 0:
                // Page 0: tab 0 gets the highlight colour and icon, tabs 1 to 4 are reset.
                activity.tabText0.setTextColor(Color.parseColor("#ff64be"));
                // INVISIBLE rather than GONE keeps each icon's space, so the tab row does not
                // shift when the highlight moves.
                activity.tabIcon0.setVisibility(View.VISIBLE);
                activity.tabText1.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon1.setVisibility(View.INVISIBLE);
                activity.tabText2.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon2.setVisibility(View.INVISIBLE);
                activity.tabText3.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon3.setVisibility(View.INVISIBLE);
                activity.tabText4.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon4.setVisibility(View.INVISIBLE);
                // Each case restyles all five tabs rather than only the previous one, so the
                // result never depends on which page was shown before.
                break;

            case 1:
                // Page 1: tab 1 highlighted, tabs 0, 2, 3 and 4 reset.
                activity.tabText0.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon0.setVisibility(View.INVISIBLE);
                activity.tabText1.setTextColor(Color.parseColor("#ff64be"));
                activity.tabIcon1.setVisibility(View.VISIBLE);
                activity.tabText2.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon2.setVisibility(View.INVISIBLE);
                activity.tabText3.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon3.setVisibility(View.INVISIBLE);
                activity.tabText4.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon4.setVisibility(View.INVISIBLE);
                break;

            case 2:
                // Page 2: tab 2 highlighted, tabs 0, 1, 3 and 4 reset.
                activity.tabText0.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon0.setVisibility(View.INVISIBLE);
                activity.tabText1.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon1.setVisibility(View.INVISIBLE);
                activity.tabText2.setTextColor(Color.parseColor("#ff64be"));
                activity.tabIcon2.setVisibility(View.VISIBLE);
                activity.tabText3.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon3.setVisibility(View.INVISIBLE);
                activity.tabText4.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon4.setVisibility(View.INVISIBLE);
                break;

            case 3:
                // Page 3: tab 3 highlighted, tabs 0, 1, 2 and 4 reset.
                activity.tabText0.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon0.setVisibility(View.INVISIBLE);
                activity.tabText1.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon1.setVisibility(View.INVISIBLE);
                activity.tabText2.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon2.setVisibility(View.INVISIBLE);
                activity.tabText3.setTextColor(Color.parseColor("#ff64be"));
                activity.tabIcon3.setVisibility(View.VISIBLE);
                activity.tabText4.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon4.setVisibility(View.INVISIBLE);
                break;

            case 4:
                // Page 4: tab 4 highlighted, tabs 0 to 3 reset.
                activity.tabText0.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon0.setVisibility(View.INVISIBLE);
                activity.tabText1.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon1.setVisibility(View.INVISIBLE);
                activity.tabText2.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon2.setVisibility(View.INVISIBLE);
                activity.tabText3.setTextColor(Color.parseColor("#222222"));
                activity.tabIcon3.setVisibility(View.INVISIBLE);
                activity.tabText4.setTextColor(Color.parseColor("#ff64be"));
                activity.tabIcon4.setVisibility(View.VISIBLE);
                break;
        }
    }
}
