/*
 * Pull-to-refresh for the unpaid service-order list; it starts a reload, and the handler's refresh
 * path stops the spinner.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 待付款服务订单 -- 下拉刷新事件监听器
 */

class ObligationServiceOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BPObligationServiceOrderFragment fragment;

    ObligationServiceOrderRefreshListener(BPObligationServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Reloads the list; the handler stops the spinner.
        fragment.loadOrders();
    }
}
