package cn.zalmera.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh that stops the spinner directly 300 ms later, without going through the handler.
 */
class ServiceOrderPayDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BPServiceOrderPayDetailActivity activity;

    ServiceOrderPayDetailRefreshListener(BPServiceOrderPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshLayout.postDelayed(new Runnable() {
            public void run() {
                activity.refreshLayout.setRefreshing(false);
            }
        }, 300);
    }
}
