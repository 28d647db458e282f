/*
 * Turns the outcome of an add-address request into a bare message code on the activity's handler:
 * 1 on error, 2 on success, after logging the raw payload.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

class AddNewAddressCallback implements ResponseCallback {
    final AddNewAddressActivity activity;

    AddNewAddressCallback(AddNewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object error) {
        // Only the code reaches the handler; the error value itself goes nowhere but the log.
        Log.i("AddNewAddressActivity", "" + error);
        this.activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onSuccess(String s) {
        Log.i("AddNewAddressActivity", "" + s);
        this.activity.handler.sendEmptyMessage(2);
    }
}
