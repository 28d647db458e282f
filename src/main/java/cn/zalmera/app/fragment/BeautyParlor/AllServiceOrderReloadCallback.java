/*
 * Pay-success listener that the handler sets on the refresh path; it reloads by calling loadOrders
 * on the handler's fragment.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import cn.zalmera.app.listener.OnPaySuccessListener;

/**
 * 全部服务订单 -- 重新加载数据回调
 */

class AllServiceOrderReloadCallback implements OnPaySuccessListener {
    final AllServiceOrderHandler handler;

    AllServiceOrderReloadCallback(AllServiceOrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPaySuccess() {
        handler.fragment.loadOrders();
    }
}
