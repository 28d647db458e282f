// Stand-in for the Easemob chat SDK: the chat service's start-up and login state.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();

    private boolean debugMode;
    boolean appInited;

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** The app is ready to take chat events. */
    public void setAppInited() {
        appInited = true;
        EMContactManager.getInstance().deliverInvitations();
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().currentAccount() != null;
    }
}
