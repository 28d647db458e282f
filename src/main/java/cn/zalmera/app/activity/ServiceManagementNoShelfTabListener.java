/*
 * Click handler for page 0 of the service management pager. It highlights its own text in #ff64be
 * with the icon shown, dims the shelf tab to #222222 with its icon invisible, then selects page 0.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class ServiceManagementNoShelfTabListener implements View.OnClickListener {
    final ServiceManagementActivity activity;

    ServiceManagementNoShelfTabListener(ServiceManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.noShelfText.setTextColor(Color.parseColor("#ff64be"));
        activity.noShelfIcon.setVisibility(View.VISIBLE);
        activity.shelfText.setTextColor(Color.parseColor("#222222"));
        activity.shelfIcon.setVisibility(View.INVISIBLE);
        activity.viewPager.setCurrentItem(0);
    }
}
