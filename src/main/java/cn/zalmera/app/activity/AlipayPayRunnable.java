package cn.zalmera.app.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {

    final ServiceOrderPayDetailAlipayConfirmListener task;

    AlipayPayRunnable(ServiceOrderPayDetailAlipayConfirmListener task) {

        this.task = task;
    }

    @Override
    public void run() {

        PayTask alipay = new PayTask(task.activity);
        String result = alipay.pay(task.activity.payDescription);
        Message msg = task.activity.handler.obtainMessage();
        msg.obj = result;
        msg.what = 3;
        task.activity.handler.sendMessage(msg);
    }
}
