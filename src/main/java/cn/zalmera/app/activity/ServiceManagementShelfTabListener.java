/*
 * Click handler for page 1 of the service management pager. It colours the shelf text #ff64be with
 * its icon visible, resets noShelf to #222222 with its icon invisible, then turns the pager to
 * page 1.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class ServiceManagementShelfTabListener implements View.OnClickListener {
    final ServiceManagementActivity activity;

    ServiceManagementShelfTabListener(ServiceManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.noShelfText.setTextColor(Color.parseColor("#222222"));
        activity.noShelfIcon.setVisibility(View.INVISIBLE);
        activity.shelfText.setTextColor(Color.parseColor("#ff64be"));
        activity.shelfIcon.setVisibility(View.VISIBLE);
        activity.viewPager.setCurrentItem(1);
    }
}
