package cn.zalmera.app.discover.activity;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

/**
 * Page changes need no handling here; card scaling is done by the scroll and layout listeners.
 */
class NearbyPageChangeListener implements RecyclerViewPager.OnPageChangedListener{
	
	final NearbyActivity activity;
	
	NearbyPageChangeListener(NearbyActivity activity){
		this.activity = activity;
	}

	@Override
	public void OnPageChanged(int oldPosition, int newPosition) {

	}

}
