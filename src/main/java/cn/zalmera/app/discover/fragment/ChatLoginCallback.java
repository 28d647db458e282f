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
        // Conversations reload only once both login and the blacklist are done; otherwise another
        // callback does the reload.
        if (ChatManager.getInstance().isBlackListLoaded())
            ChatManager.getInstance().reloadConversations();
    }
}
