/*
 * Switches the fragment's swipe-to-refresh on or off as the unused-order list scrolls, so the pull
 * gesture only starts a refresh while the list is at its top.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.view.View;
import android.widget.AbsListView;

/**
 * 待使用服务订单 -- 滚动监听器
 */

class UnusedServiceOrderScrollListener implements AbsListView.OnScrollListener {
    final BPUnusedServiceOrderFragment fragment;

    UnusedServiceOrderScrollListener(BPUnusedServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // When item 0 is not the first visible row, the enabled state stays as last set; an empty
        // list has no child 0, so nothing changes.
        if (firstVisibleItem == 0) {
            View firstVisibleItemView = view.getChildAt(0);
            if (null != firstVisibleItemView) {
                // A top edge above -20 px counts as at the top: a top of -10 enables refresh, and
                // -21 disables it.
                if (firstVisibleItemView.getTop() > -20) {  //响应下拉刷新的条件
                    fragment.refreshLayout.setEnabled(true);
                } else {
                    fragment.refreshLayout.setEnabled(false);
                }
            }
        }
    }
}
