/*
 * Forwards the bind-vendor outcome to BindVendorHandler: code 2 on success after logging the
 * response, code 1 on error.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

class BindVendorCallback implements ResponseCallback {
    final BindVendorActivity activity;

    BindVendorCallback(BindVendorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String value) {
        LogUtil.log(value);
        activity.handler.sendEmptyMessage(2);

    }

    @Override
    public void onError(Object resultCode) {
        activity.handler.sendEmptyMessage(1);
    }
}
