/*
 * Pull-to-refresh hook that reloads the order detail. The spinner is turned off when message 1
 * applies the reloaded order.
 */
package cn.zalmera.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class PayDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final OrderPayDetailActivity activity;

    PayDetailRefreshListener(OrderPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.requestOrderDetail();
    }
}
