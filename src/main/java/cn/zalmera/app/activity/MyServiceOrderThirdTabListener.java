/*
 * Selects the third tab of MyServiceOrderActivity. It paints thirdText pink and shows thirdIcon,
 * greys the other labels and hides their icons, then moves the pager to page 2.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

class MyServiceOrderThirdTabListener implements View.OnClickListener {
    final MyServiceOrderActivity activity;

    MyServiceOrderThirdTabListener(MyServiceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.allText.setTextColor(Color.parseColor("#222222"));
        activity.firstIcon.setVisibility(View.INVISIBLE);
        activity.secondText.setTextColor(Color.parseColor("#222222"));
        activity.secondIcon.setVisibility(View.INVISIBLE);
        activity.thirdText.setTextColor(Color.parseColor("#ff64be"));
        activity.thirdIcon.setVisibility(View.VISIBLE);
        activity.fourthText.setTextColor(Color.parseColor("#222222"));
        activity.fourthIcon.setVisibility(View.INVISIBLE);
        activity.fifthText.setTextColor(Color.parseColor("#222222"));
        activity.fifthIcon.setVisibility(View.INVISIBLE);
        // Index 2 matches the third case in MyServiceOrderPageChangeListener, which repaints the
        // same views when the pager reports the change.
        activity.viewPager.setCurrentItem(2);
    }
}
