/*
 * Handles pull-to-refresh on the pay detail screen by hiding the spinner after a delay, using the
 * held activity's refreshLayout; no data is reloaded.
 */
package cn.zalmera.app.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class ServiceOrderPayDetailRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {

    final ServiceOrderPayDetailActivity activity;

    ServiceOrderPayDetailRefreshListener2(ServiceOrderPayDetailActivity activity) {

        this.activity = activity;
    }

    //刷新方法
    @Override
    public void onRefresh() {

        //300毫秒后关闭刷新进度条
        activity.refreshLayout.postDelayed(new Runnable() {
            public void run() {
                // Posted through the view, so this runs on the UI thread.
                activity.refreshLayout.setRefreshing(false);
            }
        }, 300);
    }
}
