/*
 * Runs the chat manager's conversation reload on a separate thread; ConnectionListener starts it
 * once contacts and blacklist are both loaded.
 */
package cn.zalmera.app.discover.fragment;

import cn.zalmera.app.chat.ChatManager;

class ConnectionCheckThread extends Thread {
    final ConnectionListener listener;

    ConnectionCheckThread(ConnectionListener connectionListener) {
        listener = connectionListener;
    }

    public void run() {
        ChatManager.getInstance().reloadConversations();
    }
}
