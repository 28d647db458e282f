/*
 * Single callback with no arguments, run after a payment succeeds.
 */
package cn.zalmera.app.listener;

/**
 * 支付成功后刷新订单列表的回调
 */
public interface OnPaySuccessListener {
    void onPaySuccess();
}
