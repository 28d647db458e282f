package cn.zalmera.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh that waits 300 ms and then stops the spinner directly, without going through the
 * handler.
 */
class ServiceOrderPayDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BPServiceOrderPayDetailActivity activity;

    ServiceOrderPayDetailRefreshListener(BPServiceOrderPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        try {
            Thread.sleep(300);
            activity.refreshLayout.setRefreshing(false);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
