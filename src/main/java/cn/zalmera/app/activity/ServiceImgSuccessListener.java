/*
 * ResponseCallback for an image request that logs error results under the ServiceImgActivity tag
 * and, on success, posts empty message 290 to imgHandler; only that code differs from
 * ServiceImgFailListener.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

class ServiceImgSuccessListener implements ResponseCallback {

    final ServiceImgActivity activity;

    ServiceImgSuccessListener(ServiceImgActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onError(Object result) {
        Log.i("ServiceImgActivity", "" + result);
    }

    @Override
    public void onSuccess(String url) {
        activity.imgHandler.sendEmptyMessage(290);
    }
}
