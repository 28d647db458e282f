/*
 * Tap handler for the first of GoodsManagementActivity's three tabs. It highlights noShelfText and
 * shows noShelfIcon, greys and hides the other two tabs' text and icons, then turns the pager to
 * page 0, matching case 0 of GoodsManagementPageChangeListener.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class GoodsManagementNoShelfTabListener implements View.OnClickListener {
    final GoodsManagementActivity activity;

    GoodsManagementNoShelfTabListener(GoodsManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.noShelfText.setTextColor(Color.parseColor("#ff64be"));
        activity.noShelfIcon.setVisibility(View.VISIBLE);
        activity.shelfText.setTextColor(Color.parseColor("#222222"));
        activity.shelfIcon.setVisibility(View.INVISIBLE);
        activity.outOfStockText.setTextColor(Color.parseColor("#222222"));
        activity.outOfStockIcon.setVisibility(View.INVISIBLE);
        activity.viewPager.setCurrentItem(0);
    }
}
