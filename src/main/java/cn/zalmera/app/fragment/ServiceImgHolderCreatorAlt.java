/*
 * Gives the banner a new BannerViewHolder for each page, just like ServiceImgHolderCreator;
 * ServiceImgHandler passes it when there are several images.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.util.BannerViewHolder;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class ServiceImgHolderCreatorAlt implements CBViewHolderCreator {
    final ServiceImgHandler fragment;

    ServiceImgHolderCreatorAlt(ServiceImgHandler ctx) {
        fragment = ctx;
    }

    @Override
    public BannerViewHolder createHolder() {
        return new BannerViewHolder();
    }
}
