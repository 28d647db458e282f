/*
 * Reports a completed request to GoodsImgActivity by sending handler message 290 on success;
 * failures are only logged with their status.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

class MessageCallback implements ResponseCallback {
    final GoodsImgActivity activity;

    MessageCallback(GoodsImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object statusCode) {
        Log.i("---", statusCode + "");
    }

    @Override
    public void onSuccess(String result) {
        activity.handler.sendEmptyMessage(290);
    }
}
