/*
 * Receives the outcome of an avatar upload request and only logs it through LogUtil, appending the
 * raw response text on success and a fixed message on failure.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

class AvatarUploadCallback implements ResponseCallback {
    final OrganizingDataActivity activity;

    AvatarUploadCallback(OrganizingDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.log("成功上传头像" + response);
    }

    @Override
    public void onError(Object error) {
        LogUtil.log("上传头像失败");
    }
}
