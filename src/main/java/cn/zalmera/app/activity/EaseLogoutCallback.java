/*
 * Logout callback for the com.easemob SDK that only writes a log line. On failure the line
 * includes the SDK's error message, and progress reports are ignored.
 */
package cn.zalmera.app.activity;

import com.easemob.EMCallBack;

import cn.zalmera.app.util.LogUtil;

/*环信退出登录的回调*/
class EaseLogoutCallback implements EMCallBack {

    final SettingActivity activity;

    EaseLogoutCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        LogUtil.logMessage("环信退出成功");
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.logMessage("环信退出登录失败：" + message);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
