/*
 * Handles the reply to an add-favorite request. Success posts message 290 for InteractHandler's
 * success toast; failure is only logged under the InteractDetailsActivity tag.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

class CollectCallback implements ResponseCallback {
    final InteractDetailsActivity activity;

    CollectCallback(InteractDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        this.activity.handler.sendEmptyMessage(290);
    }

    @Override
    public void onError(Object errorInfo) {
        Log.i("InteractDetailsActivity", errorInfo + "");
    }
}
