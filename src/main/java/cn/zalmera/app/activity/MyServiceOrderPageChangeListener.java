/*
 * Keeps MyServiceOrderActivity's five tab labels and indicator icons in step with its ViewPager.
 * The selected page's label turns pink (#ff64be) and its icon becomes VISIBLE, while the other
 * four turn dark grey (#222222) with icons INVISIBLE. The five tab click listeners apply the same
 * styling and then call setCurrentItem with the matching index, so this switch and those listeners
 * must agree on the page order. The first tab's label field is named allText but is paired with
 * firstIcon.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

class MyServiceOrderPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyServiceOrderActivity activity;

    MyServiceOrderPageChangeListener(MyServiceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        // Indexes 0 to 4 map to the first through fifth tabs, in the same order the tab listeners
        // pass to setCurrentItem.
        switch (i) {
            // Page 0 highlights allText with firstIcon and resets the other four, leaving exactly
            // one highlighted tab.
            case 0:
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
                break;

            // Page 1 highlights secondText and shows secondIcon, resetting the other four tabs.
            case 1:
                activity.allText.setTextColor(Color.parseColor("#222222"));
                activity.firstIcon.setVisibility(View.INVISIBLE);
                activity.secondText.setTextColor(Color.parseColor("#ff64be"));
                activity.secondIcon.setVisibility(View.VISIBLE);
                activity.thirdText.setTextColor(Color.parseColor("#222222"));
                activity.thirdIcon.setVisibility(View.INVISIBLE);
                activity.fourthText.setTextColor(Color.parseColor("#222222"));
                activity.fourthIcon.setVisibility(View.INVISIBLE);
                activity.fifthText.setTextColor(Color.parseColor("#222222"));
                activity.fifthIcon.setVisibility(View.INVISIBLE);
                break;

            // Page 2 highlights thirdText and shows thirdIcon, resetting the other four tabs.
            case 2:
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
                break;

            // Page 3 highlights fourthText and shows fourthIcon, resetting the other four tabs.
            case 3:
                activity.allText.setTextColor(Color.parseColor("#222222"));
                activity.firstIcon.setVisibility(View.INVISIBLE);
                activity.secondText.setTextColor(Color.parseColor("#222222"));
                activity.secondIcon.setVisibility(View.INVISIBLE);
                activity.thirdText.setTextColor(Color.parseColor("#222222"));
                activity.thirdIcon.setVisibility(View.INVISIBLE);
                activity.fourthText.setTextColor(Color.parseColor("#ff64be"));
                activity.fourthIcon.setVisibility(View.VISIBLE);
                activity.fifthText.setTextColor(Color.parseColor("#222222"));
                activity.fifthIcon.setVisibility(View.INVISIBLE);
                break;

            // Page 4 highlights fifthText and shows fifthIcon, resetting the other four tabs.
            case 4:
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
                break;

            // Indexes outside 0 to 4 leave the styling unchanged, so an extra page would need its
            // own case.
            default:
                break;
        }
    }
}
