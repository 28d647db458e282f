/*
 * Reports the outcome of a profile-field update by logging only; the description passed in is
 * appended to both the success and the failure line, so each log line carries it.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

class InfoUpdateCallback implements ResponseCallback {
    final OrganizingDataActivity activity;
    final String info;

    InfoUpdateCallback(OrganizingDataActivity activity, String info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onSuccess(String response) {
        Log.i("*******", "成功修改信息：" + info);
    }

    @Override
    public void onError(Object error) {
        Log.e(activity.tag, "修改个人信息失败" + info);
    }
}
