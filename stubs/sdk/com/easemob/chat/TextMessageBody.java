// Stand-in for the Easemob chat SDK: the text of a chat message.
package com.easemob.chat;

public class TextMessageBody extends MessageBody {
    final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
