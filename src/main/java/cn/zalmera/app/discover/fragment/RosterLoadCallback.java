/*
 * Handles the loaded roster of usernames. It rebuilds DisCoverFragment.contacts, queues one 291
 * message per username on the fragment's uiHandler, and adds three fixed entries for new friends,
 * groups and chat rooms. It then shares the map with the chat manager, saves its values to the
 * conversation store, marks contacts loaded, reloads conversations and starts the friend-manager
 * load, which ContactListCallback completes. An error only clears the loaded flag.
 */
package cn.zalmera.app.discover.fragment;

import android.content.Context;
import android.os.Message;

import cn.zalmera.app.R;
import cn.zalmera.app.chat.ChatManager;
import cn.zalmera.app.chat.db.ConversationStore;
import cn.zalmera.app.chat.domain.ChatContact;
import cn.zalmera.app.util.LogUtil;

import com.easemob.EMValueCallBack;
import com.easemob.util.EMLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class RosterLoadCallback implements EMValueCallBack<List<String>> {
    public void onRosterLoaded(List<String> usernames) {
        Context context = ChatManager.getInstance().getContext();
        System.out.println("----------------" + usernames.toString());
        EMLog.d("roster", "contacts size: " + usernames.size());
        // A new map replaces the old one, so contacts from an earlier load are dropped. The same
        // object is then given to the chat manager, so later additions show up in both places.
        DisCoverFragment.contacts = new HashMap<String, ChatContact>();

        // 逐个把 username 发给 uiHandler
        for (String username : usernames) {
            // Messages are only queued here; the contacts they create are added when the handler
            // processes them.
            Message message = DisCoverFragment.uiHandler.obtainMessage();
            message.obj = username;
            message.what = 291;
            DisCoverFragment.uiHandler.sendMessage(message);
            LogUtil.debug("username=="+username);
        }

        //“新朋友” 条目
        ChatContact newFriendContact = new ChatContact();
        newFriendContact.setUsername("item_new_friends");
        newFriendContact.setNick(context.getString(R.string.Application_and_notify));
        DisCoverFragment.contacts.put("item_new_friends", newFriendContact);

        //“群聊” 条目
        ChatContact groupContact = new ChatContact();
        String ChatgroupStr = context.getString(R.string.group_chat);
        groupContact.setUsername("item_groups");
        groupContact.setNick(ChatgroupStr);
        groupContact.setSortLetter("");
        DisCoverFragment.contacts.put("item_groups",groupContact);

        //聊天室 条目
        ChatContact chatRoomContact = new ChatContact();
        String chatRoomStr = context.getString(R.string.chat_room);
        chatRoomContact.setUsername("item_chatroom");
        chatRoomContact.setNick(chatRoomStr);
        chatRoomContact.setSortLetter("");
        DisCoverFragment.contacts.put("item_chatroom",chatRoomContact);

        ((ChatManager)ChatManager.getInstance()).setContactMap(DisCoverFragment.contacts);
        ConversationStore conversationStore = new ConversationStore(context);
        // The list is a copy of the map's values at this moment, so contacts queued above appear
        // in it only if the handler has already processed them.
        ArrayList contactList = new ArrayList(DisCoverFragment.contacts.values());
        conversationStore.saveAll(contactList);

        ChatManager.getInstance().setContactsLoaded(true);
        if (ChatManager.getInstance().isContactsLoaded())
            ChatManager.getInstance().reloadConversations();
        ((ChatManager)ChatManager.getInstance()).getFriendManager().loadContacts(usernames, new ContactListCallback(this, contactList));
    }

    public void onError(int code, String message) {
        ChatManager.getInstance().setContactsLoaded(false);
        LogUtil.log("-------run-----");
    }

    public void onSuccess(List<String> usernames) {
        onRosterLoaded(usernames);
    }
}
