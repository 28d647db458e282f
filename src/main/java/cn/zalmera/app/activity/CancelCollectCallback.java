/*
 * Handles the reply to a cancel-favorite request for InteractDetailsActivity. Success posts
 * message 292, which InteractHandler turns into the cancel toast; failure is only logged, so the
 * screen shows nothing.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

class CancelCollectCallback implements ResponseCallback {
    final InteractDetailsActivity activity;

    CancelCollectCallback(InteractDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        this.activity.handler.sendEmptyMessage(292);
    }

    @Override
    public void onError(Object errorInfo) {
        Log.i("InteractDetailsActivity", errorInfo + "");
    }
}
