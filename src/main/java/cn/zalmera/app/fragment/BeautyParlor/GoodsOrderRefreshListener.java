/*
 * Pull-to-refresh for the to-be-evaluated orders tab; it just reloads, and the handler stops the
 * spinner when message 1 arrives.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 已消费待评价 -- 下拉刷新事件监听器
 */
class GoodsOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BPToEvaluateGoodsOrderFragment fragment;

    GoodsOrderRefreshListener(BPToEvaluateGoodsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadOrders();
    }
}
