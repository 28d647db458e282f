/*
 * Keeps the category radio group in step with swipes: selecting a page clicks the radio button at
 * the same index, as a tap would.
 */
package cn.zalmera.app.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

/*Viewpager滑动的监听器*/
class SpecificKindPageChangeListener implements ViewPager.OnPageChangeListener {

    final SpecificKindActivity activity;

    SpecificKindPageChangeListener(SpecificKindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // The null and child-count checks skip pages that have no matching button.
        if (activity.categoryGroup != null && activity.categoryGroup.getChildCount()
                > arg0)
            ((RadioButton) activity.categoryGroup.getChildAt(arg0)).performClick();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
