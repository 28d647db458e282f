/*
 * On click, selects the to-evaluate tab: its text and indicator are highlighted, the other three
 * tabs are reset, and the pager moves to page 2.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class ServiceOrderTabThreeClickListener implements View.OnClickListener {

    final ServiceOrderActivity activity;

    ServiceOrderTabThreeClickListener(ServiceOrderActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.allTab.setTextColor(Color.parseColor("#222222"));
        activity.allIndicator.setVisibility(View.INVISIBLE);
        activity.unpaidTab.setTextColor(Color.parseColor("#222222"));
        activity.unpaidIndicator.setVisibility(View.INVISIBLE);
        activity.toEvaluateTab.setTextColor(Color.parseColor("#ff64be"));
        activity.toEvaluateIndicator.setVisibility(View.VISIBLE);
        activity.completedTab.setTextColor(Color.parseColor("#222222"));
        activity.completedIndicator.setVisibility(View.INVISIBLE);
        // Index 2 must match the to-evaluate page's position in the pager; changing pages also
        // fires ServiceOrderPageChangeListener2, which applies the same colours again.
        activity.viewPager.setCurrentItem(2);
    }
}
