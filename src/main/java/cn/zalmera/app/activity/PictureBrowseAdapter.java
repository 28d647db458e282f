/*
 * ViewPager adapter over the activity's imageViews array: each page is the pre-built ImageView at
 * that index, added to the container when instantiated and removed when destroyed.
 */
package cn.zalmera.app.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class PictureBrowseAdapter extends PagerAdapter {
    final PictureBrowseActivity activity;

    PictureBrowseAdapter(PictureBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The page count is the array length, so the number of pages is fixed by the array the
        // activity built.
        return activity.imageViews.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the view itself as the page
        // key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.imageViews[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(activity.imageViews[position]);
        return activity.imageViews[position];
    }

}
