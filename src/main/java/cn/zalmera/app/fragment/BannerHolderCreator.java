/*
 * Gives the banner widget a new BannerViewHolder each time it asks for one; the owning HomeHandler
 * is only kept as a reference.
 */
package cn.zalmera.app.fragment;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import cn.zalmera.app.util.BannerViewHolder;

class BannerHolderCreator implements CBViewHolderCreator {
    final HomeHandler owner;

    BannerHolderCreator(HomeHandler owner) {
        this.owner = owner;
    }

    @Override
    public BannerViewHolder createHolder() {
        return new BannerViewHolder();
    }
}
