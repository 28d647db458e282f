/*
 * Runs an Alipay payment on a worker thread by handing the activity's signed order string to
 * PayTask. The raw result string is posted to the activity's handler as message 3, so it is read
 * on the handler's thread and not on this one.
 */
package cn.zalmera.app.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable{

    final AlipayClickListener payClick;

    AlipayRunnable(AlipayClickListener payClick) {
        this.payClick = payClick;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(payClick.activity);
        // 调用支付接口
        String result = alipay.pay(payClick.activity.signedOrderInfo);

        Message msg = payClick.activity.handler.obtainMessage();
        msg.obj = result;
        msg.what = 3;
        payClick.activity.handler.sendMessage(msg);

    }
}
