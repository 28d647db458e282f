/*
 * Forwards the swipe-down refresh gesture to the fragment's loadOrders, so pulling the
 * unused-service-order list starts a reload.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 待使用服务订单 -- 下拉刷新事件监听器
 */

class UnusedServiceOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BPUnusedServiceOrderFragment fragment;

    UnusedServiceOrderRefreshListener(BPUnusedServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadOrders();
    }
}
