/*
 * Restyles the two service management tabs whenever the pager lands on a page, so swipes and tab
 * clicks end with the same look.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

class ServiceManagementPageChangeListener implements ViewPager.OnPageChangeListener {
    final ServiceManagementActivity activity;

    ServiceManagementPageChangeListener(ServiceManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Only the final selection matters; scroll progress is ignored.
     */
    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        // Page 0 highlights noShelf and page 1 highlights shelf. These match the indices the two
        // tab listeners pass to setCurrentItem.
        switch (i) {
            case 0:
                activity.noShelfText.setTextColor(Color.parseColor("#ff64be"));
                activity.noShelfIcon.setVisibility(View.VISIBLE);
                activity.shelfText.setTextColor(Color.parseColor("#222222"));
                activity.shelfIcon.setVisibility(View.INVISIBLE);
                break;

            case 1:
                activity.noShelfText.setTextColor(Color.parseColor("#222222"));
                activity.noShelfIcon.setVisibility(View.INVISIBLE);
                activity.shelfText.setTextColor(Color.parseColor("#ff64be"));
                activity.shelfIcon.setVisibility(View.VISIBLE);
                break;
            // Any other index leaves both tabs unchanged.
            default:
                break;
        }
    }
}
