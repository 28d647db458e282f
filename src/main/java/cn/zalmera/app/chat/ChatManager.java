/*
 * Chat manager that owns the contact map and one ProfileManager. getContactList loads the map
 * lazily from ConversationStore and caches it. The other map accessors return that same live map,
 * setContactList merges entries into it, and reset drops it so that the next read loads it again.
 * Reads and writes of the field are synchronized on this instance.
 */
package cn.zalmera.app.chat;

import cn.zalmera.app.chat.db.ConversationStore;
import cn.zalmera.app.chat.domain.ChatContact;
import cn.zalmera.app.chat.sdk.helper.BaseChatManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用的聊天管理类：在基础管理类之上保存联系人列表和联系人资料管理。
 * MyApplication creates the one instance; BaseChatManager.getInstance() returns it.
 */
public class ChatManager extends BaseChatManager {

    // 联系人（含“新的朋友”“群聊”“聊天室”固定条目），以用户名为键
    private Map<String, ChatContact> contactMap;

    /**
     * Built with this during construction; ProfileManager reads contacts back through
     * getContactList.
     */
    private final ProfileManager profileManager = new ProfileManager(this);

    /**
     * 联系人列表，尚未从服务器同步时取本地保存的联系人
     */
    public synchronized Map<String, ChatContact> getContactList() {
        if (contactMap == null) {
            // Without a context an empty map is cached, and it stays cached until reset, even
            // after a context becomes available.
            contactMap = getContext() == null ? new HashMap<String, ChatContact>()
                    : new ConversationStore(getContext()).getContacts();
        }
        return contactMap;
    }

    public Map<String, ChatContact> getContacts() {
        return getContactList();
    }

    public Map<String, ChatContact> getContactMap() {
        return getContactList();
    }

    public synchronized void setContactMap(Map<String, ChatContact> contacts) {
        contactMap = contacts;
    }

    /**
     * 把列表中的联系人放入联系人表
     */
    public void setContactList(List<ChatContact> contacts) {
        // Merges rather than replaces: a contact whose username is already present overwrites the
        // old entry, new usernames are added, and entries that are not in the list remain.
        Map<String, ChatContact> map = getContactList();
        for (ChatContact contact : contacts) {
            map.put(contact.getUsername(), contact);
        }
    }

    public ProfileManager getProfileManager() {
        return profileManager;
    }

    public ProfileManager getFriendManager() {
        return profileManager;
    }

    @Override
    protected synchronized void reset() {
        super.reset();
        // Clearing the field makes the next getContactList reload from the local store;
        // setLoaded(false) sends no notification.
        contactMap = null;
        profileManager.setLoaded(false);
    }
}
