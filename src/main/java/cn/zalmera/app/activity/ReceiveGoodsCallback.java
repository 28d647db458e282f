/*
 * Handles the reply to the confirm-receipt request. Any successful response, whatever its body,
 * sends empty message 4 to the activity's handler. Errors are only logged under the pay detail
 * tag.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

class ReceiveGoodsCallback implements ResponseCallback {

    final ReceiveGoodsClickListener receiveListener;

    ReceiveGoodsCallback(ReceiveGoodsClickListener receiveListener) {
        this.receiveListener = receiveListener;
    }

    @Override
    public void onError(Object o) {
        Log.i("OrderPayDetailActivity", o+"");
    }

    @Override
    public void onSuccess(String s) {
        receiveListener.activity.handler.sendEmptyMessage(4);
    }
}
