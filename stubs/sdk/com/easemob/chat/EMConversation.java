// Stand-in for the Easemob chat SDK: the messages exchanged with one user or group, in order.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    final String userName;
    final EMConversationType type;
    final List<EMMessage> messages = new ArrayList<EMMessage>();

    EMConversation(String userName, EMConversationType type) {
        this.userName = userName;
        this.type = type;
    }

    public EMConversationType getType() {
        return type;
    }

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public String getUserName() {
        return userName;
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    /** Marks every message of the conversation read. */
    public void resetUnreadMsgCount() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    /** Adds the message, or replaces the one with the same id. */
    void addMessage(EMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).msgId.equals(message.msgId)) {
                messages.set(i, message);
                return;
            }
        }
        messages.add(message);
    }
}
