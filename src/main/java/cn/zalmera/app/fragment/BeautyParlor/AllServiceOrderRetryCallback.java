/*
 * Pay-success listener that the handler sets on the first-load path; it calls loadOrders on the
 * handler's fragment, as the reload callback does.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import cn.zalmera.app.listener.OnPaySuccessListener;

/**
 * 全部服务订单 -- 重新加载数据回调
 */

class AllServiceOrderRetryCallback implements OnPaySuccessListener {
    final AllServiceOrderHandler handler;

    AllServiceOrderRetryCallback(AllServiceOrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPaySuccess() {
        handler.fragment.loadOrders();
    }
}
