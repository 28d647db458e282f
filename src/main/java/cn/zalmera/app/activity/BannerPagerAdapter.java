/*
 * Serves BeautyParlorGoodsActivity's prebuilt bannerViews to the banner ViewPager and uses each
 * view itself as its page key.
 */
package cn.zalmera.app.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter over the goods screen's banner images.
 */
class BannerPagerAdapter extends PagerAdapter {
    final BeautyParlorGoodsActivity activity;

    BannerPagerAdapter(BeautyParlorGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.bannerViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Views are only detached here; bannerViews keeps them, and they are added back when the
        // page returns.
        container.removeView(activity.bannerViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(activity.bannerViews.get(position));
        return activity.bannerViews.get(position);
    }
}
