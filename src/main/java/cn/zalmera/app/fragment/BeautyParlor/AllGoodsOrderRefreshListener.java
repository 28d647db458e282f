/*
 * Forwards the swipe-down refresh gesture to the fragment's loadOrders, so pulling the goods-order
 * list starts a reload.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 全部商品订单 -- 下拉刷新事件监听器
 */

class AllGoodsOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BPAllGoodsOrderFragment fragment;

    AllGoodsOrderRefreshListener(BPAllGoodsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadOrders();
    }
}
