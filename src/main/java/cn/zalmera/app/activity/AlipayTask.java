/*
 * Runs an Alipay payment for the goods payment screen and posts the raw result string back through
 * the activity's handler.
 */
package cn.zalmera.app.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayTask implements Runnable {
    final BeautyParlorGoodsPayActivity activity;

    AlipayTask(BeautyParlorGoodsPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // PayTask.pay blocks until the payment flow ends, so this runnable must run off the main
        // thread.
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(activity.alipayPayload);

        Message msg = activity.handler.obtainMessage();
        msg.obj = result;
        // Code 273 sends the result to handlePayResult through GoodsPayHandler.
        msg.what = 273;
        activity.handler.sendMessage(msg);
    }
}
