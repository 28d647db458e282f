/*
 * Runs the Alipay payment for the activity's signedOrderInfo and posts the raw result string to
 * the activity's handler as message what 3.
 */
package cn.zalmera.app.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {

    final ServiceOrderPayDetailAlipayConfirmListener listener;

    AlipayPayRunnable(ServiceOrderPayDetailAlipayConfirmListener listener) {

        this.listener = listener;
    }

    @Override
    public void run() {

        PayTask alipay = new PayTask(listener.activity);
        // pay blocks until the payment flow returns, which is why this body runs on the thread
        // started by the confirm listener.
        String result = alipay.pay(listener.activity.signedOrderInfo);
        Message msg = listener.activity.handler.obtainMessage();
        msg.obj = result;
        msg.what = 3;
        listener.activity.handler.sendMessage(msg);
    }
}
