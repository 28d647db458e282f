/*
 * Answers contact lookups from ChatManager's contact map and tells registered ContactSyncListeners
 * when loading is done. refresh and setLoaded(true) both end in a success notification.
 */
package cn.zalmera.app.chat;

import cn.zalmera.app.chat.domain.ChatContact;
import cn.zalmera.app.chat.sdk.helper.ContactSyncListener;

import com.easemob.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 联系人资料（昵称、头像）管理：资料由getmember请求填入联系人表，加载完成后通知监听者。
 */
public class ProfileManager {

    private final ChatManager chatManager;
    /**
     * Listeners are held until they are removed, and a listener equal to one already registered is
     * not added again.
     */
    private final List<ContactSyncListener> syncContactInfoListeners = new ArrayList<ContactSyncListener>();

    ProfileManager(ChatManager chatManager) {
        this.chatManager = chatManager;
    }

    public void setLoaded(boolean loaded) {
        // Only true notifies; false does nothing.
        if (loaded) {
            notifyListeners(true);
        }
    }

    /**
     * 取给定用户名的联系人资料，没有的新建一个只有用户名的联系人
     */
    public void loadContacts(List<String> usernames, EMValueCallBack<List<ChatContact>> callback) {
        Map<String, ChatContact> contacts = chatManager.getContactList();
        List<ChatContact> result = new ArrayList<ChatContact>();
        for (String username : usernames) {
            ChatContact contact = contacts.get(username);
            // A username missing from the map gets a fresh contact that holds only the username
            // and is not put into the map, so each call builds a new one; the result keeps the
            // order and any duplicates of usernames.
            if (contact == null) {
                contact = new ChatContact();
                contact.setUsername(username);
            }
            result.add(contact);
        }
        // Called synchronously on the caller's thread, and never with an error.
        callback.onSuccess(result);
    }

    /**
     * 刷新：载入本地保存的联系人资料，并通知监听者
     */
    public void refresh() {
        chatManager.getContactList();
        notifyListeners(true);
    }

    public void addSyncContactInfoListener(ContactSyncListener listener) {
        if (!syncContactInfoListeners.contains(listener)) {
            syncContactInfoListeners.add(listener);
        }
    }

    public void removeSyncContactInfoListener(ContactSyncListener listener) {
        syncContactInfoListeners.remove(listener);
    }

    private void notifyListeners(boolean success) {
        // Iterates over a copy, so a listener can add or remove listeners inside onSync without
        // causing a ConcurrentModificationException.
        for (ContactSyncListener listener : new ArrayList<ContactSyncListener>(syncContactInfoListeners)) {
            listener.onSync(success);
        }
    }
}
