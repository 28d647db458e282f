/*
 * Response callback for AddNewAddressActivity that discards both success and failure, so the
 * request it is given has no visible outcome.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.net.ResponseCallback;

class EmptyAddressCallback implements ResponseCallback {
    final AddNewAddressActivity activity;

    EmptyAddressCallback(AddNewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onError(Object errorInfo) {
    }
}
