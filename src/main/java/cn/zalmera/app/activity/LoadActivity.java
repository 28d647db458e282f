/*
 * Splash screen: it goes fullscreen, writes a first-run flag, fades in its root layout and starts
 * LoadTask on a new thread. loadChatData and setupPush are not called within this class; being
 * package-private and final, they are left to same-package helpers such as LoadTask and
 * LoadHandler, which are built with this activity.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.PushRegistrar;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.umeng.message.PushAgent;

public class LoadActivity extends BaseActivity {
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private Handler handler = new LoadHandler(this);

    private void startLoadTask() {
        // A plain thread that is not kept, so it is neither joined nor stopped when the activity
        // finishes.
        Thread thread = new Thread(new LoadTask(this));
        thread.start();
    }

    final void loadChatData() {


        // Groups and conversations are loaded only when the chat SDK already has a logged-in user.
        if (EMChat.getInstance().isLoggedIn()) {
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
        }

    }

    final void setupPush() {
        LogUtil.info("setPushInfo");
        PushAgent mPushAgent = MyApplication.getPushAgent();
        LogUtil.info("setPushInfo22=" + mPushAgent.isEnabled());
        // Only when push is off: it is enabled with UmengRegisterCallback, and PushRegistrar
        // updates the tags; if push is already on, nothing changes.
        if (!mPushAgent.isEnabled()) {
            mPushAgent.enable(new UmengRegisterCallback(this));
            PushRegistrar pushRegistrar = new PushRegistrar(this);
            pushRegistrar.updateTags();
        }
    }

    private void fadeInSplash() {
        // Fades from 20% to full opacity over 1000 ms.
        AlphaAnimation animation = new AlphaAnimation(0.2f, 1.0f);
        animation.setDuration(1000);
        findViewById(R.id.RelativeLayout).startAnimation(animation);
    }

    private void markFirstRun() {
        preferences = LoadActivity.this.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // Written on every launch, so "isfirst" is "1" after any run; commit writes synchronously
        // before onCreate goes on.
        preferencesEditor.putString("isfirst","1");
        preferencesEditor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_load);
        //向preference写入是第一次运行标记
        markFirstRun();
        fadeInSplash();

        startLoadTask();
    }

}
