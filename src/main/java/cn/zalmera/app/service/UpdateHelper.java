/*
 * Lazily created singleton around Umeng update checks. checkUpdate runs a check allowed on any
 * network and sets analytics flags. forceUpdate shows the given loading dialog and hands the
 * result to UpdateListener, which dismisses it.
 */
package cn.zalmera.app.service;

import android.content.Context;

import cn.zalmera.app.ui.LoadingDialog;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class UpdateHelper {
    private static UpdateHelper instance;

    public static UpdateHelper getInstance(){
        if (instance == null){
            instance = new UpdateHelper();
        }
        return instance;
    }

    private UpdateHelper(){}

    public void checkUpdate(Context context) {
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(context);
        MobclickAgent.setDebugMode(true);
        AnalyticsConfig.enableEncrypt(true);

    }

    public void forceUpdate(Context context, LoadingDialog dialog){
        dialog.show();
        UmengUpdateAgent.forceUpdate(context);
        // With auto popup off, UpdateListener decides what the user sees for each result.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UpdateListener(this, context, dialog));
    }
}
