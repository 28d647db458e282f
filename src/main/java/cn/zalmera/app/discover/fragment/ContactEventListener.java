/*
 * Keeps the contact map, the group cache and the friend-request message cache in step with contact
 * events from the chat SDK. Added and deleted usernames update the caches. An invitation or an
 * acceptance becomes a ChatMessage recorded through the fragment, and a refusal is only logged.
 */
package cn.zalmera.app.discover.fragment;

import android.util.Log;

import cn.zalmera.app.chat.ChatManager;
import cn.zalmera.app.chat.domain.ChatContact;
import cn.zalmera.app.chat.domain.ChatMessage;
import cn.zalmera.app.chat.domain.GroupNoticeType;
import cn.zalmera.app.util.LogUtil;

import com.easemob.chat.EMContactListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactEventListener implements EMContactListener {
    final DisCoverFragment fragment;

    public ContactEventListener(DisCoverFragment disCoverFragment) {
        fragment = disCoverFragment;
    }

    public void onContactAdded(List<String> usernames) {
        Map<String, ChatContact> contactMap = ((ChatManager)ChatManager.getInstance()).getContactMap();
        HashMap<String, ChatContact> addedContacts = new HashMap<String, ChatContact>();
        for (String username : usernames) {
            ChatContact contact = fragment.createContact(username);
            // Only usernames not yet in the map go into the group cache, but every username, new
            // or known, gets a fresh contact that is written into the map after the loop.
            if (!contactMap.containsKey(username))
                fragment.groupCache.addContact(contact);
            addedContacts.put(username, contact);
        }
        contactMap.putAll(addedContacts);
    }

    public void onContactAgreed(String username) {
        // An acceptance is recorded at most once per user: if any cached message already comes
        // from this username, the method returns without adding another.
        for (ChatMessage cm : fragment.messageCache.getMessages()){
            if (!((ChatMessage) cm).getFrom().equals(username))
                continue;
                return;
        }
        ChatMessage message = new ChatMessage();
        message.setFrom(username);
        message.setTime(System.currentTimeMillis());
        LogUtil.debug(username + "同意了你的好友请求");
        message.setType(GroupNoticeType.BEAGREED);
        fragment.recordFriendRequest(message);
    }

    public void onContactDeleted(List<String> usernames) {
        Map<String, ChatContact> contactMap = ((ChatManager)ChatManager.getInstance()).getContactMap();
        for (String username : usernames) {
            contactMap.remove(username);
            fragment.groupCache.removeContact(username);
            fragment.messageCache.removeMessages(username);
        }
    }

    public void onContactInvited(String username, String reason) {
        // Before the new invitation is recorded, any cached message from the same user that has no
        // reason causes all of that user's messages to be removed. Messages that carry a reason do
        // not trigger the removal.
        for (ChatMessage cm : fragment.messageCache.getMessages()){
            if ((((ChatMessage) cm).getReason() != null) || (!((ChatMessage) cm).getFrom().equals(username)))
                continue;
            fragment.messageCache.removeMessages(username);
        }
        ChatMessage message = new ChatMessage();
        message.setFrom(username);
        message.setTime(System.currentTimeMillis());
        message.setReason(reason);
        LogUtil.debug(username + "请求加你为好友,reason: " + reason);
        message.setType(GroupNoticeType.BEINVITEED);
        fragment.recordFriendRequest(message);
    }

    public void onContactRefused(String username) {
        Log.d(username, username + "拒绝了你的好友请求");
    }
}
