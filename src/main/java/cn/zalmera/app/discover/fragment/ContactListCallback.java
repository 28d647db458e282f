/*
 * Finishes the friend-manager contact load started by RosterLoadCallback. On success it installs
 * the list handed in at construction as the chat manager's contact list and marks the friend
 * manager loaded; errors are ignored.
 */
package cn.zalmera.app.discover.fragment;

import cn.zalmera.app.chat.ChatManager;
import cn.zalmera.app.chat.domain.ChatContact;

import com.easemob.EMValueCallBack;

import java.util.List;

class ContactListCallback implements EMValueCallBack<List<ChatContact>> {
    final RosterLoadCallback rosterCallback;
    final List contactList;

    ContactListCallback(RosterLoadCallback rosterLoadCallback, List list) {
        rosterCallback = rosterLoadCallback;
        contactList = list;
    }

    /**
     * The contacts argument is not used here; the stored list is what gets installed.
     */
    public void onContactsLoaded(List<ChatContact> contacts) {
        ((ChatManager)ChatManager.getInstance()).setContactList(contactList);
        ((ChatManager)ChatManager.getInstance()).getFriendManager().setLoaded(true);
    }

    public void onError(int code, String message) {
    }

    public void onSuccess(List<ChatContact> contacts) {
        onContactsLoaded(contacts);
    }
}
