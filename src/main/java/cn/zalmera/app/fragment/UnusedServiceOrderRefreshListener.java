/*
 * Reloads the unused service orders when the user pulls to refresh, handing the request to the
 * fragment's loadOrders.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 未使用订单消费订单刷新listener
 */
class UnusedServiceOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final UnusedServiceOrderFragment fragment;

    UnusedServiceOrderRefreshListener(UnusedServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadOrders();
    }
}
