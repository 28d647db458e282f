/*
 * Tap handler for the second of GoodsManagementActivity's three tabs. It highlights shelfText and
 * shows shelfIcon, greys and hides the other two tabs' text and icons, then turns the pager to
 * page 1, matching case 1 of GoodsManagementPageChangeListener.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class GoodsManagementShelfTabListener implements View.OnClickListener {
    final GoodsManagementActivity activity;

    GoodsManagementShelfTabListener(GoodsManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.noShelfText.setTextColor(Color.parseColor("#222222"));
        activity.noShelfIcon.setVisibility(View.INVISIBLE);
        activity.shelfText.setTextColor(Color.parseColor("#ff64be"));
        activity.shelfIcon.setVisibility(View.VISIBLE);
        activity.outOfStockText.setTextColor(Color.parseColor("#222222"));
        activity.outOfStockIcon.setVisibility(View.INVISIBLE);
        activity.viewPager.setCurrentItem(1);
    }
}
