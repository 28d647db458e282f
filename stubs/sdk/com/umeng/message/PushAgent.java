// Stand-in for the Umeng push SDK: the push service of this app. It keeps whether push is enabled and
// the tags (TagManager); with no push server, registration never completes, so enable() does not
// call back and no message arrives.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

public class PushAgent {
    private static PushAgent instance;

    private final TagManager tagManager = new TagManager();
    private UmengNotificationClickHandler notificationClickHandler;
    private boolean enabled;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void enable(IUmengRegisterCallback callback) {
        enabled = true;
    }

    public void onAppStart() {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
