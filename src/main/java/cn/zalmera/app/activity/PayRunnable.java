/*
 * Hands the signed order to the Alipay SDK and reports the SDK's result string to
 * GoodsPayActivity's handler as message 1.
 */
package cn.zalmera.app.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import cn.zalmera.app.util.LogUtil;

class PayRunnable implements Runnable {
    final PayResultHandler handler;

    PayRunnable(PayResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(this.handler.activity);
        // PayTask.pay blocks until the payment flow returns, so this must not run on the main
        // thread.
        String result = payTask.pay(this.handler.activity.signedOrderInfo);
        LogUtil.debug("-----p-----", this.handler.activity.signedOrderInfo);
        Message mainMessage = this.handler.activity.handler.obtainMessage();
        mainMessage.obj = result;
        mainMessage.what = 1;
        this.handler.activity.handler.sendMessage(mainMessage);
    }
}
