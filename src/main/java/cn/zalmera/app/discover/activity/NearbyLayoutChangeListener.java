/*
 * On each layout change of the view it is attached to, sets the side children of the activity's
 * RecyclerViewPager to 0.9 scale. That is the smallest scale NearbyScrollListener gives a page, so
 * the resting layout matches the scrolled one.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;

class NearbyLayoutChangeListener implements View.OnLayoutChangeListener{
	
	final NearbyActivity activity;
	
	NearbyLayoutChangeListener(NearbyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// With fewer than three children only one neighbour exists. At position 0 it is child 1,
		// otherwise child 0. With three or more children, children 0 and 2 are scaled and the
		// middle one is left as it is.
		if(activity.recyclerViewPager.getChildCount() < 3) {
			if (activity.recyclerViewPager.getChildAt(1) != null) {
				if (activity.recyclerViewPager.getCurrentPosition() == 0) {
					View v1 = activity.recyclerViewPager.getChildAt(1);
					v1.setScaleY(0.9f);
					v1.setScaleX(0.9f);
				} else {
					View v1 = activity.recyclerViewPager.getChildAt(0);
					v1.setScaleY(0.9f);
					v1.setScaleX(0.9f);
				}
			}
		}else{
			if (activity.recyclerViewPager.getChildAt(0) != null) {
				View v0 = activity.recyclerViewPager.getChildAt(0);
				v0.setScaleY(0.9f);
				v0.setScaleX(0.9f);
			}
			if (activity.recyclerViewPager.getChildAt(2) != null) {
				View v2 = activity.recyclerViewPager.getChildAt(2);
				v2.setScaleY(0.9f);
				v2.setScaleX(0.9f);
			}
		}
	}
}
