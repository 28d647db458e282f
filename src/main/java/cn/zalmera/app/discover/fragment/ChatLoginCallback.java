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
        // Conversations reload (and chat events flow) only once the contacts, with their 新的朋友 entry,
        // are loaded; otherwise the contact callback does the reload.
        if (ChatManager.getInstance().isContactsLoaded())
            ChatManager.getInstance().reloadConversations();
    }
}
