/*
 * Gives ConvenientBanner a new BannerViewHolder for each page. GoodsImgHandler uses this creator
 * when the picture count is anything other than one.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.util.BannerViewHolder;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class GoodsImgBannerHolderCreator implements CBViewHolderCreator {
    final GoodsImgHandler handler;

    GoodsImgBannerHolderCreator(GoodsImgHandler goodsimghandler) {
        handler = goodsimghandler;
    }

    @Override
    public Object createHolder() {
        return newHolder();
    }

    public BannerViewHolder newHolder() {
        return new BannerViewHolder();
    }
}
