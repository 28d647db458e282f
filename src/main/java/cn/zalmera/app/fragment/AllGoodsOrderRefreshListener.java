/*
 * Pull-to-refresh listener that reloads the goods orders by calling the fragment's loadOrders once
 * for each refresh gesture.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class AllGoodsOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AllGoodsOrderFragment fragment;

    AllGoodsOrderRefreshListener(AllGoodsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadOrders();
    }
}
