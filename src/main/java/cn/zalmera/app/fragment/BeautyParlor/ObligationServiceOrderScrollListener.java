/*
 * Allows pull-to-refresh only while the list sits at its top, so a downward swipe in mid-list
 * scrolls the list instead of starting a reload.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.view.View;
import android.widget.AbsListView;

/**
 * 待付款服务订单 -- 滚动监听器
 */

class ObligationServiceOrderScrollListener implements AbsListView.OnScrollListener {
    final BPObligationServiceOrderFragment fragment;

    ObligationServiceOrderScrollListener(BPObligationServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Nothing happens here; the enabled state depends only on the scroll position.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Refresh is enabled only while the first row's top is above -20 pixels.
        if (firstVisibleItem == 0) {
            // Example: a first row top of -10 enables refresh, -35 disables it; when another row
            // is first, the state is left unchanged.
            View firstVisibleItemView = view.getChildAt(0);
            // The child is null while the list has no rows laid out; then the refresh state is not
            // changed.
            if (null != firstVisibleItemView) {
                if (firstVisibleItemView.getTop() > -20) {  //响应下拉刷新的条件
                    fragment.refreshLayout.setEnabled(true);
                } else {
                    fragment.refreshLayout.setEnabled(false);
                }
            }
        }
    }
}
