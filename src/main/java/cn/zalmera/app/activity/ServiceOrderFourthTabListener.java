/*
 * Tab click for the fourth tab: tabDone gets R.color.tabcolor and its icon, the other three tabs
 * get #222222 text and hidden icons, and the pager moves to page 3.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

import cn.zalmera.app.R;

class ServiceOrderFourthTabListener implements View.OnClickListener{
    final BPServiceOrderActivity activity;

    ServiceOrderFourthTabListener(BPServiceOrderActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabAllText.setTextColor(Color.parseColor("#222222"));
        activity.tabAllIcon.setVisibility(View.INVISIBLE);
        activity.tabUnusedText.setTextColor(Color.parseColor("#222222"));
        activity.tabUnusedIcon.setVisibility(View.INVISIBLE);
        activity.tabEvaluateText.setTextColor(Color.parseColor("#222222"));
        activity.tabEvaluateIcon.setVisibility(View.INVISIBLE);
        activity.tabDoneText.setTextColor(activity.getResources().getColor(R.color.tabcolor));
        activity.tabDoneIcon.setVisibility(View.VISIBLE);
        // When the page actually changes, this also fires
        // ServiceOrderPageChangeListener.onPageSelected, which applies the same styling for index
        // 3.
        activity.viewPager.setCurrentItem(3);
    }
}
