/*
 * Forwards the swipe-down refresh gesture to the fragment's loadOrders, so pulling the wait-pay
 * list starts a reload.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 待付款 -- 下拉刷新事件监听器
 */

class WaitPayRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BPWaitPayFragment fragment;

    WaitPayRefreshListener(BPWaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadOrders();
    }
}
