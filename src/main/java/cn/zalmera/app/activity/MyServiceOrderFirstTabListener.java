/*
 * Selects the first tab of MyServiceOrderActivity. The first tab's label is the field allText and
 * its indicator is firstIcon; both are highlighted, the other four are greyed and hidden, and the
 * pager goes to page 0.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class MyServiceOrderFirstTabListener implements View.OnClickListener {
    final MyServiceOrderActivity activity;

    MyServiceOrderFirstTabListener(MyServiceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.allText.setTextColor(Color.parseColor("#ff64be"));
        activity.firstIcon.setVisibility(View.VISIBLE);
        activity.secondText.setTextColor(Color.parseColor("#222222"));
        activity.secondIcon.setVisibility(View.INVISIBLE);
        activity.thirdText.setTextColor(Color.parseColor("#222222"));
        activity.thirdIcon.setVisibility(View.INVISIBLE);
        activity.fourthText.setTextColor(Color.parseColor("#222222"));
        activity.fourthIcon.setVisibility(View.INVISIBLE);
        activity.fifthText.setTextColor(Color.parseColor("#222222"));
        activity.fifthIcon.setVisibility(View.INVISIBLE);
        // Index 0 matches the first case in MyServiceOrderPageChangeListener, which repaints the
        // same views when the pager reports the change.
        activity.viewPager.setCurrentItem(0);
    }
}
