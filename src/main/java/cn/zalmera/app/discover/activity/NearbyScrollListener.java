/*
 * On every scroll, rescales each visible pager child between 0.9 and 1.0 by how far its left edge
 * is from the centred slot. The page in the middle is drawn full size and its neighbours shrink.
 */
package cn.zalmera.app.discover.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class NearbyScrollListener extends RecyclerView.OnScrollListener{
	
	final NearbyActivity activity;
	
	NearbyScrollListener(NearbyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		int count = activity.recyclerViewPager.getChildCount();
		if (count == 0) {
			return;
		}
		int index = 0;
		int showWidth = activity.recyclerViewPager.getChildAt(index).getWidth();
		int recyWidth = activity.recyclerViewPager.getWidth();
		// margin is the left edge a centred child would have, taking the first child's width for
		// all of them; for example, (1080 - 900) / 2 = 90.
		int margin = (recyWidth - showWidth) / 2;
		for (int i = 0; i < count; i++) {

			View child = recyclerView.getChildAt(i);

			// Left of the slot, the scale falls as the child leaves it. With left -360, margin 90
			// and width 900, percent = 450/900 = 0.5, giving scale 0.95. A full width or more away
			// caps percent at 1, giving 0.9.
			if(child.getLeft() <= margin){
				float percent;
				if (child.getLeft() >= margin - child.getWidth()) {
					percent = (margin - child.getLeft() * 1.0f) / child.getWidth();
				}else{
					percent = 1.0f;
				}
				child.setScaleY(1.0f - percent * 0.1f);
				child.setScaleX(1.0f - percent * 0.1f);
			}else{
				// Right of the slot, with left 540, percent = (1080 - 90 - 540)/900 = 0.5, giving
				// 0.95. At left just above 90 the scale nears 1.0. Past width minus margin,
				// percent is 0, giving 0.9.
				float percent;
				if (child.getLeft() <= recyclerView.getWidth() - margin) {
					percent = (recyclerView.getWidth()-margin-child.getLeft() * 1.0f) / child.getWidth();
				}else{
					percent = 0;
				}
				child.setScaleY(0.9f + percent * 0.1f);
				child.setScaleX(0.9f + percent * 0.1f);
			}
		}
	};

}
