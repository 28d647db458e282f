/*
 * Forwards a network result to GoodsReceiverAdapter's handler. An error posts an empty message
 * with what 16, and a success posts what 32 with the response string as obj.
 */
package cn.zalmera.app.adapter;

import android.os.Message;

import cn.zalmera.app.net.ResponseCallback;

class MessageCallback implements ResponseCallback {
    final GoodsReceiverAdapter adapter;

    MessageCallback(GoodsReceiverAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Object msg) {
        adapter.handler.sendEmptyMessage(16);
    }

    @Override
    public void onSuccess(String response) {
        Message msg = Message.obtain();
        msg.what = 32;
        msg.obj = response;
        adapter.handler.sendMessage(msg);
    }
}
