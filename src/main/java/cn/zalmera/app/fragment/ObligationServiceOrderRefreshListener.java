/*
 * Pull-to-refresh listener for the pending service orders; each refresh gesture calls the
 * fragment's loadOrders.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class ObligationServiceOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ObligationServiceOrderFragment fragment;

    ObligationServiceOrderRefreshListener(ObligationServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadOrders();
    }
}
