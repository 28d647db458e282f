// Stand-in for the Umeng push SDK: the push service of this app. It keeps whether push is enabled and
// the tags (TagManager); with no push server, registration never completes, so enable() does not
// call back, and a message arrives only by a test's call to receive().
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

public class PushAgent {
    private static PushAgent instance;

    private final TagManager tagManager = new TagManager();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
    private boolean enabled;
    private Context context;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** A push message arrives and its notification is tapped: the click handler that the app set acts on it. */
    public void receive(UMessage msg) {
        notificationClickHandler.handleMessage(context, msg);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void enable(IUmengRegisterCallback callback) {
        enabled = true;
    }

    /**
     * This is empty here, whereas the Umeng SDK reports the app's start for its push statistics.
     */
    public void onAppStart() {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
