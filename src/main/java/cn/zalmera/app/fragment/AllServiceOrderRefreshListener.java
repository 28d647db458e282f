/*
 * Reloads the all-service-orders list when the user pulls to refresh, handing the request to the
 * fragment's loadOrders.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 全部服务订单刷新click listener
 */
class AllServiceOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final AllServiceOrderFragment fragment;

    AllServiceOrderRefreshListener(AllServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadOrders();
    }
}
