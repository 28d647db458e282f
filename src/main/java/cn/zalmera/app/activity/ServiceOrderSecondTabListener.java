/*
 * Tab click for the second tab: tabUnused gets R.color.tabcolor and its icon, the other three tabs
 * get #222222 text and hidden icons, and the pager moves to page 1.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

import cn.zalmera.app.R;

class ServiceOrderSecondTabListener implements View.OnClickListener{
    final BPServiceOrderActivity activity;

    ServiceOrderSecondTabListener(BPServiceOrderActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabAllText.setTextColor(Color.parseColor("#222222"));
        activity.tabAllIcon.setVisibility(View.INVISIBLE);
        activity.tabUnusedText.setTextColor(activity.getResources().getColor(R.color.tabcolor));
        activity.tabUnusedIcon.setVisibility(View.VISIBLE);
        activity.tabEvaluateText.setTextColor(Color.parseColor("#222222"));
        activity.tabEvaluateIcon.setVisibility(View.INVISIBLE);
        activity.tabDoneText.setTextColor(Color.parseColor("#222222"));
        activity.tabDoneIcon.setVisibility(View.INVISIBLE);
        // When the page actually changes, this also fires
        // ServiceOrderPageChangeListener.onPageSelected, which applies the same styling for index
        // 1.
        activity.viewPager.setCurrentItem(1);

    }
}
