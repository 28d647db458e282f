/*
 * Gives the banner a new BannerViewHolder for each page it builds; ServiceImgHandler passes it
 * when there is a single image.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.util.BannerViewHolder;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class ServiceImgHolderCreator implements CBViewHolderCreator {
    final ServiceImgHandler fragment;

    ServiceImgHolderCreator(ServiceImgHandler ctx) {
        fragment = ctx;
    }
    @Override
    public BannerViewHolder createHolder() {
        return new BannerViewHolder();
    }
}
