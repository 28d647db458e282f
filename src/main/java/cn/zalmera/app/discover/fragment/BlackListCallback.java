/*
 * Handles the result of a blacklist fetch: on success the usernames are saved through the contact
 * manager and the chat manager's blacklist flag goes true, and on any error the flag goes false.
 */
package cn.zalmera.app.discover.fragment;

import cn.zalmera.app.chat.ChatManager;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMContactManager;

import java.util.List;

final class BlackListCallback implements EMValueCallBack<List<String>> {
    public void onBlackListLoaded(List<String> usernames) {
        EMContactManager.getInstance().saveBlackList(usernames);
        ChatManager.getInstance().setBlackListLoaded(true);
    }

    public void onError(int code, String message) {
        ChatManager.getInstance().setBlackListLoaded(false);
    }

    public void onSuccess(List<String> usernames) {
        onBlackListLoaded(usernames);
    }
}
