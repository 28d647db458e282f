/*
 * Supplies the shop banner widget with a new BannerViewHolder every time createHolder is called.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.util.BannerViewHolder;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class BannerHolderCreator2 implements CBViewHolderCreator {

	final ShopFragment fragment;

	BannerHolderCreator2(ShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public BannerViewHolder createHolder() {
		return new BannerViewHolder();
	}
}
