/*
 * Push notification click handler that keeps the library's default behaviour for every action and
 * adds a log line with the raw message. Each override calls super first, so the log line is
 * written only after the default handling returns, and an exception thrown there skips it.
 */
package cn.zalmera.app.application;

import android.content.Context;

import cn.zalmera.app.util.LogUtil;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 通知点击处理
 */
class NotificationClickLogger extends UmengNotificationClickHandler {

    final MyApplication app;

    /**
     * Built once in MyApplication.initPushAgent and registered on the shared PushAgent, so these
     * methods serve every notification click the app handles.
     */
    NotificationClickLogger(MyApplication app) {
        this.app = app;
    }

    @Override
    public void autoUpdate(Context context, UMessage msg) {
        super.autoUpdate(context, msg);
        LogUtil.logInfo("autoUpdate=" + msg.getRaw());
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        super.dealWithCustomAction(context, msg);
        LogUtil.logInfo("dealWithCustomAction=" + msg.getRaw());
    }

    @Override
    public void dismissNotification(Context context, UMessage msg) {
        super.dismissNotification(context, msg);
        LogUtil.logInfo("dismissNotification=" + msg.getRaw());
    }

    @Override
    public void handleMessage(Context context, UMessage msg) {
        super.handleMessage(context, msg);
        LogUtil.logInfo("handleMessage=" + msg.getRaw());
    }

    @Override
    public void launchApp(Context context, UMessage msg) {
        super.launchApp(context, msg);
        LogUtil.logInfo("launchApp=" + msg.getRaw());
    }

    @Override
    public void openActivity(Context context, UMessage msg) {
        super.openActivity(context, msg);
        LogUtil.logInfo("openActivity=" + msg.getRaw());
    }

    @Override
    public void openUrl(Context context, UMessage msg) {
        super.openUrl(context, msg);
        LogUtil.logInfo("openUrl=" + msg.getRaw());
    }
}
