// Stand-in for the Easemob chat SDK: one chat message (sent or received), with its sender, receiver,
// chat type, id and bodies. A received message starts unread.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class EMMessage {
    /**
     * Only TXT is defined here, while the SDK's Type also has image, voice, video, location, file
     * and command messages.
     */
    public enum Type { TXT }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    enum Direct { SEND, RECEIVE }

    final Type type;
    final Direct direct;
    ChatType chatType = ChatType.Chat;
    String from;
    String to;
    String msgId = UUID.randomUUID().toString();
    final List<MessageBody> bodies = new ArrayList<MessageBody>();
    boolean unread;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.unread = direct == Direct.RECEIVE;
    }

    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE);
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND);
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void addBody(MessageBody body) {
        bodies.add(body);
    }

    /** The first body, or null. */
    public MessageBody getBody() {
        return bodies.isEmpty() ? null : bodies.get(0);
    }

    /** The other party of the conversation this message belongs to (the group for group messages). */
    String conversationId() {
        if (chatType != ChatType.Chat) {
            return to;
        }
        return direct == Direct.RECEIVE ? from : to;
    }
}
