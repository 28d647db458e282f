/*
 * Forwards the swipe-down refresh gesture to the fragment's loadOrders, so pulling the
 * all-service-order list starts a reload.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 全部服务订单 -- 下拉刷新事件监听器
 */

class AllServiceOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BPAllServiceOrderFragment fragment;

    AllServiceOrderRefreshListener(BPAllServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadOrders();
    }
}
