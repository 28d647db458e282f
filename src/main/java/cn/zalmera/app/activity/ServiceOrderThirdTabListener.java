/*
 * Tab click for the third tab: tabEvaluate gets R.color.tabcolor and its icon, the other three
 * tabs get #222222 text and hidden icons, and the pager moves to page 2.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

import cn.zalmera.app.R;

class ServiceOrderThirdTabListener implements View.OnClickListener{
    final BPServiceOrderActivity activity;

    ServiceOrderThirdTabListener(BPServiceOrderActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabAllText.setTextColor(Color.parseColor("#222222"));
        activity.tabAllIcon.setVisibility(View.INVISIBLE);
        activity.tabUnusedText.setTextColor(Color.parseColor("#222222"));
        activity.tabUnusedIcon.setVisibility(View.INVISIBLE);
        activity.tabEvaluateText.setTextColor(activity.getResources().getColor(R.color.tabcolor));
        activity.tabEvaluateIcon.setVisibility(View.VISIBLE);
        activity.tabDoneText.setTextColor(Color.parseColor("#222222"));
        activity.tabDoneIcon.setVisibility(View.INVISIBLE);
        // When the page actually changes, this also fires
        // ServiceOrderPageChangeListener.onPageSelected, which applies the same styling for index
        // 2.
        activity.viewPager.setCurrentItem(2);
    }
}
