/*
 * Pull-to-refresh listener that re-requests goods, vendor adverts and tickets, then clears the
 * refreshing indicator right after issuing those requests.
 */
package cn.zalmera.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class ShoppingMallRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ShoppingMallActivity activity;

    ShoppingMallRefreshListener(ShoppingMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.requestGoodsList();
        activity.requestVendorAdverts();
        activity.requestTicketList();
        activity.refreshLayout.setRefreshing(false);
    }
}
