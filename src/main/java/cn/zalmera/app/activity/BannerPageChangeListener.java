/*
 * Keeps BeautyParlorGoodsActivity's banner dots and page fields in step with the pager.
 */
package cn.zalmera.app.activity;

import android.support.v4.view.ViewPager;

import cn.zalmera.app.R;

/**
 * Moves the highlighted banner dot as pages are swiped or scrolled.
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BeautyParlorGoodsActivity activity;

    BannerPageChangeListener(BeautyParlorGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The previous dot is reset to g3 before the new one gets g4, so only one dot is
        // highlighted; bannerIndex must be a valid dot index.
        activity.dotViews.get(activity.bannerIndex).setBackgroundResource(R.drawable.g3);
        activity.dotViews.get(position).setBackgroundResource(R.drawable.g4);
        activity.bannerIndex = position;
        // Updating currentPage means BeautyParlorGoodsHandler, which moves the pager to
        // currentPage, carries on from the swiped page.
        activity.currentPage = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
