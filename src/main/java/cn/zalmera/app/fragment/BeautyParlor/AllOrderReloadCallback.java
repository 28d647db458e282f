/*
 * Reloads orders after a payment succeeds by calling loadOrders on the fragment held by the given
 * UnusedServiceOrderHandler.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import cn.zalmera.app.listener.OnPaySuccessListener;

/**
 * 待使用服务订单 -- 重新加载数据回调
 */

class AllOrderReloadCallback implements OnPaySuccessListener {
    final UnusedServiceOrderHandler holder;

    AllOrderReloadCallback(UnusedServiceOrderHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onPaySuccess() {
        holder.fragment.loadOrders();
    }
}
