/*
 * When a category radio button is checked, moves the pager to the matching page and slides the
 * cursor image under the button. It also scrolls the category strip toward that button.
 */
package cn.zalmera.app.activity;

import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/*分类单选组的选中监听器*/
class SpecificKindCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final SpecificKindActivity activity;

    SpecificKindCheckedChangeListener(SpecificKindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is treated as a child index of the group; an id with no child at that index
        // does nothing.
        if (activity.categoryGroup.getChildAt(checkedId) != null) {
            activity.pager.setCurrentItem(checkedId);

            // Animates from the previous cursor x to the new button's left edge. selectedIndex
            // holds a pixel offset, and fillAfter keeps the cursor at the end point.
            TranslateAnimation animation = new TranslateAnimation(activity.selectedIndex,
                    ((RadioButton) activity.categoryGroup.getChildAt(checkedId)).getLeft(), 0, 0);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(100);
            animation.setFillAfter(true);
            activity.cursorImage.startAnimation(animation);
            activity.selectedIndex = ((RadioButton) activity.categoryGroup.getChildAt(checkedId)).getLeft();

            // Example with buttons at lefts 0, 100, 200 and 300. Checking id 3 gives 300 - 200 =
            // 100. Ids 0 and 1 start from 0 and give -200.
            int mScrollX = 0;
            if (checkedId > 1) {
                mScrollX = ((RadioButton) activity.categoryGroup.getChildAt(checkedId)).getLeft();
            }
            //此控件为X轴滚动
            if (activity.categoryGroup.getChildAt(2) != null) {
                mScrollX = mScrollX - ((RadioButton) activity.categoryGroup.getChildAt(2)).getLeft();
            }
            activity.categoryScrollView.smoothScrollTo(mScrollX, 0);
        }
    }
}
