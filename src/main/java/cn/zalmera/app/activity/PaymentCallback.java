/*
 * Forwards the outcome of a payment request to GoodsPayActivity's handler. On success it sends the
 * raw reply as message 32; on failure it logs the error and sends an empty message 16.
 */
package cn.zalmera.app.activity;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

class PaymentCallback implements ResponseCallback {
    final GoodsPayActivity activity;

    PaymentCallback(GoodsPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object errorInfo) {
        Log.i(this.activity.tag, errorInfo + "");
        this.activity.handler.sendEmptyMessage(16);
    }

    @Override
    public void onSuccess(String result) {
        Message message = Message.obtain();
        message.what = 32;
        message.obj = result;
        this.activity.handler.sendMessage(message);
    }
}
