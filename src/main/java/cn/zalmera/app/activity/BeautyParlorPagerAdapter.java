/*
 * Serves the detail activity's ready-made image views as ViewPager pages, and uses each view
 * itself as the page key, so no separate page objects exist.
 */
package cn.zalmera.app.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter over the detail page's image views.
 *
 */
class BeautyParlorPagerAdapter extends PagerAdapter {
    final BeautyParlorDetailActivity activity;
    BeautyParlorPagerAdapter(BeautyParlorDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public int getCount() {
        return activity.images.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity is enough because instantiateItem returns the same view object it adds.
        return arg0 == arg1;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Relies on position still mapping to the same view in images that instantiateItem added
        // earlier.
        container.removeView(activity.images.get(position));
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(activity.images.get(position));
        return activity.images.get(position);
    }
}
