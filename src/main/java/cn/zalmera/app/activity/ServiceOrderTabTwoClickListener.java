/*
 * On click, selects the unpaid tab: its text and indicator are highlighted, the other three tabs
 * are reset, and the pager moves to page 1.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class ServiceOrderTabTwoClickListener implements View.OnClickListener {

    final ServiceOrderActivity activity;

    ServiceOrderTabTwoClickListener(ServiceOrderActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.allTab.setTextColor(Color.parseColor("#222222"));
        activity.allIndicator.setVisibility(View.INVISIBLE);
        activity.unpaidTab.setTextColor(Color.parseColor("#ff64be"));
        activity.unpaidIndicator.setVisibility(View.VISIBLE);
        activity.toEvaluateTab.setTextColor(Color.parseColor("#222222"));
        activity.toEvaluateIndicator.setVisibility(View.INVISIBLE);
        activity.completedTab.setTextColor(Color.parseColor("#222222"));
        activity.completedIndicator.setVisibility(View.INVISIBLE);
        // Index 1 must match the unpaid page's position in the pager; changing pages also fires
        // ServiceOrderPageChangeListener2, which applies the same colours again.
        activity.viewPager.setCurrentItem(1);
    }
}
