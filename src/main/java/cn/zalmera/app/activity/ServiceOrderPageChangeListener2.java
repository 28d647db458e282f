/*
 * Keeps the four order-status tabs in step with the ViewPager. When a page becomes selected, the
 * tab at that index gets the highlight colour and a visible indicator, and the other three get the
 * plain colour and hidden indicators. Only onPageSelected does work; scroll progress and
 * scroll-state changes are ignored. The four ServiceOrderTab click listeners set the same state
 * and then move the pager, and moving to a different page also fires this listener, so both paths
 * must stay identical.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

class ServiceOrderPageChangeListener2 implements ViewPager.OnPageChangeListener {

    final ServiceOrderActivity activity;

    ServiceOrderPageChangeListener2(ServiceOrderActivity activity) {

        this.activity = activity;
    }

    /**
     * Left empty so the highlight changes only once a page is selected, not while the user is
     * still dragging.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Indices 0 to 3 map to the all, unpaid, to-evaluate and completed tabs; any other index
        // matches no case and changes nothing, so a fifth page needs its own case.
        switch (position) {
            //选择第一页，需要设置第一页为选中状态，其它页面为非选中状态
            case 0:

                // #ff64be is the selected colour and #222222 the unselected one; every case sets
                // all eight views, so no highlight is left over from the previous page.
                activity.allTab.setTextColor(Color.parseColor("#ff64be"));
                activity.allIndicator.setVisibility(View.VISIBLE);
                activity.unpaidTab.setTextColor(Color.parseColor("#222222"));
                activity.unpaidIndicator.setVisibility(View.INVISIBLE);
                activity.toEvaluateTab.setTextColor(Color.parseColor("#222222"));
                activity.toEvaluateIndicator.setVisibility(View.INVISIBLE);
                activity.completedTab.setTextColor(Color.parseColor("#222222"));
                activity.completedIndicator.setVisibility(View.INVISIBLE);

                break;


            //选择第二页
            case 1:

                // Example: swiping from page 0 to page 1 lands here, highlighting the unpaid tab
                // and hiding the all tab's indicator.
                activity.allTab.setTextColor(Color.parseColor("#222222"));
                activity.allIndicator.setVisibility(View.INVISIBLE);
                activity.unpaidTab.setTextColor(Color.parseColor("#ff64be"));
                activity.unpaidIndicator.setVisibility(View.VISIBLE);
                activity.toEvaluateTab.setTextColor(Color.parseColor("#222222"));
                activity.toEvaluateIndicator.setVisibility(View.INVISIBLE);
                activity.completedTab.setTextColor(Color.parseColor("#222222"));
                activity.completedIndicator.setVisibility(View.INVISIBLE);

                break;

            //选择第三页
            case 2:

                activity.allTab.setTextColor(Color.parseColor("#222222"));
                activity.allIndicator.setVisibility(View.INVISIBLE);
                activity.unpaidTab.setTextColor(Color.parseColor("#222222"));
                activity.unpaidIndicator.setVisibility(View.INVISIBLE);
                activity.toEvaluateTab.setTextColor(Color.parseColor("#ff64be"));
                activity.toEvaluateIndicator.setVisibility(View.VISIBLE);
                activity.completedTab.setTextColor(Color.parseColor("#222222"));
                activity.completedIndicator.setVisibility(View.INVISIBLE);

                break;

            //选择第四页
            case 3:

                activity.allTab.setTextColor(Color.parseColor("#222222"));
                activity.allIndicator.setVisibility(View.INVISIBLE);
                activity.unpaidTab.setTextColor(Color.parseColor("#222222"));
                activity.unpaidIndicator.setVisibility(View.INVISIBLE);
                activity.toEvaluateTab.setTextColor(Color.parseColor("#222222"));
                activity.toEvaluateIndicator.setVisibility(View.INVISIBLE);
                activity.completedTab.setTextColor(Color.parseColor("#ff64be"));
                activity.completedIndicator.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Scroll state changes are not used.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
