/*
 * Starts a new order load through loadOrders on each pull-to-refresh. It does not end the spinner
 * itself; ObligationHandler and ObligationOrderCallback do that when they run.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class ObligationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ObligationGoodsOrderFragment fragment;

    ObligationRefreshListener(ObligationGoodsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadOrders();
    }
}
