package cn.zalmera.app.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import cn.zalmera.app.util.LogUtil;

class PayRunnable implements Runnable {
    final PayResultHandler activity;

    PayRunnable(PayResultHandler activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(this.activity.activity);
        String result = payTask.pay(this.activity.activity.signedOrderInfo);
        LogUtil.debug("-----p-----", this.activity.activity.signedOrderInfo);
        Message mainMessage = this.activity.activity.handler.obtainMessage();
        mainMessage.obj = result;
        mainMessage.what = 1;
        this.activity.activity.handler.sendMessage(mainMessage);
    }
}
