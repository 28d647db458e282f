/*
 * On click, selects the all tab: its text and indicator are highlighted, the other three tabs are
 * reset, and the pager moves to page 0.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class ServiceOrderTabOneClickListener implements View.OnClickListener {

    final ServiceOrderActivity activity;

    ServiceOrderTabOneClickListener(ServiceOrderActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.allTab.setTextColor(Color.parseColor("#ff64be"));
        activity.allIndicator.setVisibility(View.VISIBLE);
        activity.unpaidTab.setTextColor(Color.parseColor("#222222"));
        activity.unpaidIndicator.setVisibility(View.INVISIBLE);
        activity.toEvaluateTab.setTextColor(Color.parseColor("#222222"));
        activity.toEvaluateIndicator.setVisibility(View.INVISIBLE);
        activity.completedTab.setTextColor(Color.parseColor("#222222"));
        activity.completedIndicator.setVisibility(View.INVISIBLE);
        // Index 0 must match the all page's position in the pager; changing pages also fires
        // ServiceOrderPageChangeListener2, which applies the same colours again.
        activity.viewPager.setCurrentItem(0);
    }
}
