package cn.zalmera.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh that only asks the handler to stop the spinner after 300 ms.
 */
class OrderPayDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BPOrderPayDetailActivity activity;

    OrderPayDetailRefreshListener(BPOrderPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Message 1 clears the spinner through the handler 300 ms later, without blocking the
        // thread that calls onRefresh.
        activity.handler.sendEmptyMessageDelayed(1, 300);
    }
}
