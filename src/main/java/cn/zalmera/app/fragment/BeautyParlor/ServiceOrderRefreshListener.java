/*
 * Reloads BPToEvaluateServiceOrderFragment's orders on a pull; the spinner stays on until
 * ServiceOrderHandler handles message 1 and turns it off.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.support.v4.widget.SwipeRefreshLayout;

class ServiceOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BPToEvaluateServiceOrderFragment fragment;

    ServiceOrderRefreshListener(BPToEvaluateServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadOrders();
    }
}
