/*
 * Banner holder factory. createHolder delegates to newHolder, which builds a new
 * NearbyBannerHolder tied to the same NearbyActivity on each call.
 */
package cn.zalmera.app.discover.activity;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class NearbyBannerCreator implements CBViewHolderCreator{
	
	final NearbyActivity activity;
	
	NearbyBannerCreator(NearbyActivity activity){
		this.activity = activity;
	}

	@Override
	public Object createHolder() {
		return newHolder();
	}
	
	public NearbyBannerHolder newHolder(){
		return new NearbyBannerHolder(activity);
	}

}
