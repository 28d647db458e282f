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

    /** The app's process starts: the chat service of this device starts anew (no one logged in, the app not yet ready,
     * no listeners); the accounts and what they keep are the server's and stay. */
    public void init(Context context) {
        appInited = false;
        EMChatManager.getInstance().restart();
        EMContactManager.getInstance().setContactListener(null);
    }

    public void setDebugMode(boolean debugMode) {
        // This stub only stores the flag, while in the SDK it turns on debug logging.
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
