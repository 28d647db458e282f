/*
 * Worker-thread body that runs the Alipay payment for the activity's signedOrderInfo and posts the
 * result string to resultHandler as what 273, which ServicePayHandler passes to handlePayResult.
 */
package cn.zalmera.app.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class ServicePayAlipayRunnable implements Runnable {

    final ServicePayActivity activity;

    ServicePayAlipayRunnable(ServicePayActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {

        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(activity.signedOrderInfo);

        Message msg = activity.resultHandler.obtainMessage();
        msg.obj = result;
        msg.what = 273;
        activity.resultHandler.sendMessage(msg);
    }
}
