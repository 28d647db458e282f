/*
 * Forwards the swipe-down refresh gesture to the fragment's loadOrders, so pulling the
 * completed-service-order list starts a reload.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 已完成服务订单 -- 下拉刷新事件监听器
 */

class CompletedServiceOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BPCompletedServiceOrderFragment fragment;

    CompletedServiceOrderRefreshListener(BPCompletedServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadOrders();
    }
}
