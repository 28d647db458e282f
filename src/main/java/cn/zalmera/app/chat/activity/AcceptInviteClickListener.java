/*
 * Click handler for an invite row's agree button: it accepts the sender through the chat SDK, then
 * removes the request from the message cache and from the list.
 */
package cn.zalmera.app.chat.activity;

import android.view.View;

import cn.zalmera.app.chat.domain.ChatMessage;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

/**
 * 同意好友请求：对方成为好友，删除这条请求
 */
class AcceptInviteClickListener implements View.OnClickListener {
    final NewFriendsMsgAdapter adapter;
    final ChatMessage message;

    AcceptInviteClickListener(NewFriendsMsgAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        try {
            // If this throws, none of the lines below run, so the stored request and its row
            // remain and only an error toast appears.
            EMChatManager.getInstance().acceptInvitation(message.getFrom());
            // The cache is updated before the adapter, so the request is already gone from storage
            // by the time the row disappears.
            adapter.activity.messageCache.removeMessages(message.getFrom());
            adapter.remove(message);
            adapter.activity.showToast("已同意");
        } catch (EaseMobException e) {
            adapter.activity.showToast("同意失败：" + e.getMessage());
        }
    }
}
