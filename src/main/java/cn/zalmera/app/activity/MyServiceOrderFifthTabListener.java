/*
 * Selects the fifth tab of MyServiceOrderActivity's five-tab screen. It paints fifthText pink and
 * shows fifthIcon, greys the other labels and hides their icons, then moves the pager to page 4.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class MyServiceOrderFifthTabListener implements View.OnClickListener {
    final MyServiceOrderActivity activity;

    MyServiceOrderFifthTabListener(MyServiceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.allText.setTextColor(Color.parseColor("#222222"));
        activity.firstIcon.setVisibility(View.INVISIBLE);
        activity.secondText.setTextColor(Color.parseColor("#222222"));
        activity.secondIcon.setVisibility(View.INVISIBLE);
        activity.thirdText.setTextColor(Color.parseColor("#222222"));
        activity.thirdIcon.setVisibility(View.INVISIBLE);
        activity.fourthText.setTextColor(Color.parseColor("#222222"));
        activity.fourthIcon.setVisibility(View.INVISIBLE);
        activity.fifthText.setTextColor(Color.parseColor("#ff64be"));
        activity.fifthIcon.setVisibility(View.VISIBLE);
        // Index 4 matches the fifth case in MyServiceOrderPageChangeListener, which repaints the
        // same views when the pager reports the change.
        activity.viewPager.setCurrentItem(4);
    }
}
