package cn.zalmera.app.discover.fragment;

import cn.zalmera.app.chat.ChatManager;

import com.easemob.EMCallBack;

final class ChatLoginCallback implements EMCallBack {
    public void onError(int code, String message) {
        ChatManager.getInstance().setLoggedIn(false);
    }

    public void onProgress(int progress, String status) {
    }

    public void onSuccess() {
        ChatManager.getInstance().setLoggedIn(true);
        // Conversations reload (and chat events come in) only once the contact list is in place:
        // loading it replaces the list, and RosterLoadCallback does the reload then.
        if (ChatManager.getInstance().isContactsLoaded())
            ChatManager.getInstance().reloadConversations();
    }
}
