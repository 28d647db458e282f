/*
 * On click, selects the completed tab: its text and indicator are highlighted, the other three
 * tabs are reset, and the pager moves to page 3.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class ServiceOrderTabFourClickListener implements View.OnClickListener {

    final ServiceOrderActivity activity;

    ServiceOrderTabFourClickListener(ServiceOrderActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.allTab.setTextColor(Color.parseColor("#222222"));
        activity.allIndicator.setVisibility(View.INVISIBLE);
        activity.unpaidTab.setTextColor(Color.parseColor("#222222"));
        activity.unpaidIndicator.setVisibility(View.INVISIBLE);
        activity.toEvaluateTab.setTextColor(Color.parseColor("#222222"));
        activity.toEvaluateIndicator.setVisibility(View.INVISIBLE);
        activity.completedTab.setTextColor(Color.parseColor("#ff64be"));
        activity.completedIndicator.setVisibility(View.VISIBLE);
        // Index 3 must match the completed page's position in the pager; changing pages also fires
        // ServiceOrderPageChangeListener2, which applies the same colours again.
        activity.viewPager.setCurrentItem(3);
    }
}
