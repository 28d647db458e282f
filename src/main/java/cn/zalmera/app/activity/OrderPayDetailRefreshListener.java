package cn.zalmera.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh that only waits and then asks the handler to stop the spinner.
 */
class OrderPayDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BPOrderPayDetailActivity activity;

    OrderPayDetailRefreshListener(BPOrderPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        try {
            // Sleeps on the thread that calls onRefresh; message 1 then clears the spinner through
            // the handler.
            Thread.sleep(300);
            activity.handler.sendEmptyMessage(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
