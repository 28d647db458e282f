/*
 * Lets pull-to-refresh start only while the list sits at its top, so scrolling back up inside the
 * list is not taken as a refresh gesture.
 */
package cn.zalmera.app.fragment;

import android.view.View;
import android.widget.AbsListView;

class EvaluateGoodsScrollListener implements AbsListView.OnScrollListener {

	final ToEvaluateGoodsOrderFragment fragment;

	EvaluateGoodsScrollListener(ToEvaluateGoodsOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem == 0) {
			View firstVisibleItemView = view.getChildAt(0);
			if (firstVisibleItemView != null) {
				// A first row whose top is above -20 px counts as the top: -10 enables refresh and
				// -30 disables it. When row 0 is not the first visible row, the setting is left
				// unchanged.
				if (firstVisibleItemView.getTop() > -20) {
					fragment.refreshLayout.setEnabled(true);
				} else {
					fragment.refreshLayout.setEnabled(false);
				}
			}
		}
	}
}
