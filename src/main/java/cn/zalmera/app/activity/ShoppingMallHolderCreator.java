/*
 * Supplies the ConvenientBanner with view holders, creating a new BannerViewHolder each time the
 * banner asks for one.
 */
package cn.zalmera.app.activity;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import cn.zalmera.app.util.BannerViewHolder;

/**
 * 自定义轮播图图片加载器。
 */
class ShoppingMallHolderCreator implements CBViewHolderCreator {

    final ShoppingMallActivity activity;

    ShoppingMallHolderCreator(ShoppingMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public BannerViewHolder createHolder() {
        return new BannerViewHolder();
    }
}
