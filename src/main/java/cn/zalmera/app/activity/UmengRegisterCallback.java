/*
 * Umeng push registration callback for LoadActivity; the device token it receives is only written
 * to the debug log.
 */
package cn.zalmera.app.activity;

import com.umeng.message.IUmengRegisterCallback;

import cn.zalmera.app.util.LogUtil;

class UmengRegisterCallback implements IUmengRegisterCallback {
    final LoadActivity activity;

    UmengRegisterCallback(LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegistered(String registrationId) {
        LogUtil.debug("device_token", registrationId);
    }
}
