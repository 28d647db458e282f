/*
 * Tab click for the first tab: tabAll gets R.color.tabcolor and its icon, the other three tabs get
 * #222222 text and hidden icons, and the pager moves to page 0.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

import cn.zalmera.app.R;

class ServiceOrderFirstTabListener implements View.OnClickListener{
    final BPServiceOrderActivity activity;

    ServiceOrderFirstTabListener(BPServiceOrderActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabAllText.setTextColor(activity.getResources().getColor(R.color.tabcolor));
        activity.tabAllIcon.setVisibility(View.VISIBLE);
        activity.tabUnusedText.setTextColor(Color.parseColor("#222222"));
        activity.tabUnusedIcon.setVisibility(View.INVISIBLE);
        activity.tabEvaluateText.setTextColor(Color.parseColor("#222222"));
        activity.tabEvaluateIcon.setVisibility(View.INVISIBLE);
        activity.tabDoneText.setTextColor(Color.parseColor("#222222"));
        activity.tabDoneIcon.setVisibility(View.INVISIBLE);
        // When the page actually changes, this also fires
        // ServiceOrderPageChangeListener.onPageSelected, which applies the same styling for index
        // 0.
        activity.viewPager.setCurrentItem(0);
    }
}
