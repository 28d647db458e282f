/*
 * Switches the fragment's swipe-to-refresh on or off as the wait-pay list scrolls, so the pull
 * gesture only starts a refresh while the list is at its top.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.view.View;
import android.widget.AbsListView;

/**
 * 待付款 -- 滚动监听器
 */

class WaitPayScrollListener implements AbsListView.OnScrollListener {
    final BPWaitPayFragment fragment;

    WaitPayScrollListener(BPWaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // When item 0 is not the first visible row, the enabled state stays as last set; an empty
        // list has no child 0.
        if (firstVisibleItem == 0) {
            View firstVisibleItemView = view.getChildAt(0);
            if (null != firstVisibleItemView) {
                // A top edge above -20 px counts as at the top: a top of 0 enables refresh, and
                // -50 disables it.
                if (firstVisibleItemView.getTop() > -20) {  //响应下拉刷新的条件
                    fragment.refreshLayout.setEnabled(true);
                } else {
                    fragment.refreshLayout.setEnabled(false);
                }
            }
        }
    }
}
