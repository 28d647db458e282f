/*
 * Enables the owning fragment's pull-to-refresh layout only while the list sits at its top, so a
 * downward swipe in the middle of the list scrolls it instead of starting a refresh.
 */
package cn.zalmera.app.fragment;

import android.view.View;
import android.widget.AbsListView;

class SendoutScrollListener implements AbsListView.OnScrollListener {
    final SendoutGoodsOrderFragment fragment;

    SendoutScrollListener(SendoutGoodsOrderFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 0) {
            View firstView = view.getChildAt(0);
            // While the list has no child views, the refresh layout keeps whatever enabled state
            // it had.
            if (firstView != null) {
                int top = firstView.getTop();
                // A first row scrolled up by less than 20 pixels still counts as the top: top -5
                // enables refresh, top -40 disables it.
                if (top > -20) {
                    fragment.refreshLayout.setEnabled(true);
                } else {
                    fragment.refreshLayout.setEnabled(false);
                }
            }
        }
    }
}
