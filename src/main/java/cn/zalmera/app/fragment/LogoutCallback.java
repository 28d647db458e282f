/*
 * Receives the outcome of the chat SDK logout started for MyFragment2 and only writes a debug log
 * line: a fixed text on success and the SDK's message on failure. Progress reports are ignored.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.util.LogUtil;

import com.easemob.EMCallBack;

class LogoutCallback implements EMCallBack {
    final MyFragment2 fragment;

    LogoutCallback(MyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        LogUtil.logDebug("环信退出登录成功");
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.logDebug("环信退出登录失败：" + message);
    }
}
