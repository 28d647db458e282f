/*
 * Reacts to chat connection changes. On connect it checks which of contacts, blacklist and login
 * are already done and asks DisCoverFragment to redo only the missing steps; when both lists are
 * loaded it reloads conversations on a ConnectionCheckThread instead. A disconnect is logged with
 * its error code.
 */
package cn.zalmera.app.discover.fragment;

import cn.zalmera.app.R;
import cn.zalmera.app.chat.ChatManager;
import cn.zalmera.app.util.LogUtil;

import com.easemob.EMConnectionListener;

public class ConnectionListener implements EMConnectionListener {
    final DisCoverFragment fragment;

    public ConnectionListener(DisCoverFragment disCoverFragment) {
        fragment = disCoverFragment;
    }

    public void onConnected() {
        boolean chatContactLoaded = ChatManager.getInstance().isContactsLoaded();
        boolean chatBlackListLoaded = ChatManager.getInstance().isBlackListLoaded();
        // Login state is only checked when a list is missing; with both lists loaded the reload
        // starts whatever the login flag says.
        if ((chatContactLoaded) && (chatBlackListLoaded)) {
            new ConnectionCheckThread(this).start();
        } else {
            if (!chatContactLoaded)
            	DisCoverFragment.updateStateViews();
            if (!chatBlackListLoaded)
            	DisCoverFragment.registerBlacklistListener();
            if (!ChatManager.getInstance().isLoggedIn())
            	DisCoverFragment.createRefreshView();
        }
    }

    public void onDisconnected(int errorCode) {
        LogUtil.debug("onDisconnected--->" + errorCode);
        fragment.getResources().getString(R.string.can_not_connect_chat_server_connection);
        fragment.getResources().getString(R.string.the_current_network);
    }
}
