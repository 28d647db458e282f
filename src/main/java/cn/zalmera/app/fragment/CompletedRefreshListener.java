/*
 * On the pull gesture this re-requests the completed orders. The spinner keeps running here and is
 * stopped when the message handler processes 0x01.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CompletedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CompletedServiceOrderFragment completedFragment;

    CompletedRefreshListener(CompletedServiceOrderFragment completedFragment) {
        this.completedFragment = completedFragment;
    }

    //下拉刷新监听
    @Override
    public void onRefresh() {
        completedFragment.requestOrders();
    }
}
