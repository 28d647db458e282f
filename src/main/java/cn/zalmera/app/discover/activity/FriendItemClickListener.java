/*
 * Routes a tap in the friend list by the tapped contact's username. Four fixed item names either
 * open built-in chat screens or, for robots, only log. Any other name opens ChatActivity with that
 * username as userId.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.chat.ChatManager;
import cn.zalmera.app.chat.activity.ChatActivity;
import cn.zalmera.app.chat.activity.GroupsActivity;
import cn.zalmera.app.chat.activity.NewFriendsMsgActivity;
import cn.zalmera.app.chat.activity.PublicChatRoomsActivity;
import cn.zalmera.app.chat.domain.ChatContact;
import cn.zalmera.app.chat.sdk.helper.BaseChatManager;
import cn.zalmera.app.util.LogUtil;

import java.util.Map;

class FriendItemClickListener implements AdapterView.OnItemClickListener {
    final FriendActivity activity;

    FriendItemClickListener(FriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final String username = activity.adapter.getContact(position).getUsername();
        if ("item_new_friends".equals(username)) {
            // 进入申请与通知Activity
            ChatManager chatManager = (ChatManager) BaseChatManager.getInstance();
            // The cast requires the object returned by BaseChatManager.getInstance() to be a
            // ChatManager, or it throws ClassCastException.
            Map<String, ChatContact> contacts = chatManager.getContacts();
            ChatContact chatContact = contacts.get("item_new_friends");
            // Clears the unread count on the shared item_new_friends contact before opening the
            // screen. If the map has no such entry, chatContact is null and this line throws
            // NullPointerException.
            chatContact.setUnreadCount(0);
            activity.startActivity(new Intent(activity, NewFriendsMsgActivity.class));
            LogUtil.debug("进入新的朋友页面");
        } else if ("item_groups".equals(username)) {
            // 进入群聊
            activity.startActivity(new Intent(activity, GroupsActivity.class));
            LogUtil.debug("进入群聊列表页面");
        } else if ("item_chatroom".equals(username)) {
            // 聊天室
            activity.startActivity(new Intent(activity, PublicChatRoomsActivity.class));
            LogUtil.debug("进入聊天室列表页面");
        } else if ("item_robots".equals(username)) {
            // The robots entry only writes a log line and opens no screen.
            LogUtil.debug("进入Robot列表页面");
        } else {
            LogUtil.print("--------------->>" + username);
            // Any username not matched above is passed as the userId extra of ChatActivity.
            activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("userId", username));
        }

    }
}
