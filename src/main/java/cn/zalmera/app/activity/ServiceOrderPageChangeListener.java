/*
 * Restyles the service order tab strip whenever the pager settles on a page, so swiping and
 * tapping a tab leave the same look. Page 0 maps to tabAll, 1 to tabUnused, 2 to tabEvaluate and 3
 * to tabDone. The selected tab's text takes R.color.tabcolor and its icon shows, while the other
 * three get #222222 text and invisible icons. Each tab click listener applies the same styling
 * itself before calling setCurrentItem.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zalmera.app.R;

class ServiceOrderPageChangeListener implements ViewPager.OnPageChangeListener{
    final BPServiceOrderActivity activity;

    ServiceOrderPageChangeListener(BPServiceOrderActivity activity){
        this.activity=activity;
    }

    /**
     * Scroll state and offsets are not needed here; only the final selection drives the styling.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Every case writes all four tabs, not only the old and new ones, so the strip is right
        // whatever page was selected before. For example, going from 3 to 1 greys tabDone and
        // lights tabUnused.
        switch (arg0) {
            case 0:
                activity.tabAllText.setTextColor(activity.getResources().getColor(R.color.tabcolor));
                activity.tabAllIcon.setVisibility(View.VISIBLE);
                activity.tabUnusedText.setTextColor(Color.parseColor("#222222"));
                activity.tabUnusedIcon.setVisibility(View.INVISIBLE);
                activity.tabEvaluateText.setTextColor(Color.parseColor("#222222"));
                activity.tabEvaluateIcon.setVisibility(View.INVISIBLE);
                activity.tabDoneText.setTextColor(Color.parseColor("#222222"));
                activity.tabDoneIcon.setVisibility(View.INVISIBLE);
                break;

            case 1:
                activity.tabAllText.setTextColor(Color.parseColor("#222222"));
                activity.tabAllIcon.setVisibility(View.INVISIBLE);
                activity.tabUnusedText.setTextColor(activity.getResources().getColor(R.color.tabcolor));
                activity.tabUnusedIcon.setVisibility(View.VISIBLE);
                activity.tabEvaluateText.setTextColor(Color.parseColor("#222222"));
                activity.tabEvaluateIcon.setVisibility(View.INVISIBLE);
                activity.tabDoneText.setTextColor(Color.parseColor("#222222"));
                activity.tabDoneIcon.setVisibility(View.INVISIBLE);
                break;

            case 2:
                activity.tabAllText.setTextColor(Color.parseColor("#222222"));
                activity.tabAllIcon.setVisibility(View.INVISIBLE);
                activity.tabUnusedText.setTextColor(Color.parseColor("#222222"));
                activity.tabUnusedIcon.setVisibility(View.INVISIBLE);
                activity.tabEvaluateText.setTextColor(activity.getResources().getColor(R.color.tabcolor));
                activity.tabEvaluateIcon.setVisibility(View.VISIBLE);
                activity.tabDoneText.setTextColor(Color.parseColor("#222222"));
                activity.tabDoneIcon.setVisibility(View.INVISIBLE);
                break;

            case 3:
                activity.tabAllText.setTextColor(Color.parseColor("#222222"));
                activity.tabAllIcon.setVisibility(View.INVISIBLE);
                activity.tabUnusedText.setTextColor(Color.parseColor("#222222"));
                activity.tabUnusedIcon.setVisibility(View.INVISIBLE);
                activity.tabEvaluateText.setTextColor(Color.parseColor("#222222"));
                activity.tabEvaluateIcon.setVisibility(View.INVISIBLE);
                activity.tabDoneText.setTextColor(activity.getResources().getColor(R.color.tabcolor));
                activity.tabDoneIcon.setVisibility(View.VISIBLE);
                break;

            // Pages outside 0 to 3 leave the tab strip unchanged.
            default:
                break;
        }

    }
}
