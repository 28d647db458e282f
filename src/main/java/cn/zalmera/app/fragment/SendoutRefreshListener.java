/*
 * Reloads the orders on pull-to-refresh. Because the refresh layout is still refreshing when the
 * result arrives, the handler updates the existing adapter instead of building a new one.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class SendoutRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SendoutGoodsOrderFragment fragment;

    SendoutRefreshListener(SendoutGoodsOrderFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onRefresh() {
        fragment.loadOrders();
    }
}
