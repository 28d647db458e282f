/*
 * Tap handler for the third of GoodsManagementActivity's three tabs. It highlights outOfStockText
 * and shows outOfStockIcon, greys and hides the other two tabs' text and icons, then turns the
 * pager to page 2, matching case 2 of GoodsManagementPageChangeListener.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class GoodsManagementOutOfStockTabListener implements View.OnClickListener {
    final GoodsManagementActivity activity;

    GoodsManagementOutOfStockTabListener(GoodsManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.noShelfText.setTextColor(Color.parseColor("#222222"));
        activity.noShelfIcon.setVisibility(View.INVISIBLE);
        activity.shelfText.setTextColor(Color.parseColor("#222222"));
        activity.shelfIcon.setVisibility(View.INVISIBLE);
        activity.outOfStockText.setTextColor(Color.parseColor("#ff64be"));
        activity.outOfStockIcon.setVisibility(View.VISIBLE);
        activity.viewPager.setCurrentItem(2);
    }
}
