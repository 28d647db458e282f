/*
 * Persists friend-request and group-application notices in the message table of the shared
 * ChatDbHelper database, and reads them back as ChatMessage objects. saveMessage maps each field
 * to a column, getMessages rebuilds objects from the same columns, and removeMessages drops every
 * notice from one sender. The status column holds the GroupNoticeType constant name, so the write
 * and read sides must keep that encoding in step.
 */
package cn.zalmera.app.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import cn.zalmera.app.chat.domain.ChatMessage;
import cn.zalmera.app.chat.domain.GroupNoticeType;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存的好友请求、群组申请通知
 */
public class MessageCache {

    private final ChatDbHelper dbHelper;

    public MessageCache(Context context) {
        dbHelper = ChatDbHelper.getInstance(context);
    }

    public synchronized void saveMessage(ChatMessage message) {
        ContentValues values = new ContentValues();
        values.put("username", message.getFrom());
        values.put("time", message.getTime());
        values.put("reason", message.getReason());
        values.put("groupid", message.getGroupId());
        values.put("groupname", message.getGroupName());
        // A null type is stored as SQL NULL; any other type is stored as its constant name, e.g.
        // BEINVITEED, which getMessages turns back with valueOf.
        values.put("status", message.getType() == null ? null : message.getType().name());
        dbHelper.getWritableDatabase().insert(ChatDbHelper.MESSAGE_TABLE, null, values);
    }

    /**
     * 全部通知，新的在前
     */
    public synchronized List<ChatMessage> getMessages() {
        List<ChatMessage> messages = new ArrayList<ChatMessage>();
        Cursor cursor = dbHelper.getReadableDatabase().query(ChatDbHelper.MESSAGE_TABLE,
                new String[]{"username", "time", "reason", "groupid", "groupname", "status"},
                null, null, null, null, "id DESC");
        // Cursor indexes 0 to 5 follow the projection order above, so adding or reordering a
        // column means changing both places.
        while (cursor.moveToNext()) {
            ChatMessage message = new ChatMessage();
            message.setFrom(cursor.getString(0));
            message.setTime(cursor.getLong(1));
            message.setReason(cursor.getString(2));
            message.setGroupId(cursor.getString(3));
            message.setGroupName(cursor.getString(4));
            String status = cursor.getString(5);
            if (status != null) {
                message.setType(GroupNoticeType.valueOf(status));
            }
            messages.add(message);
        }
        cursor.close();
        return messages;
    }

    /**
     * 删除某个用户发来的全部通知
     */
    public synchronized void removeMessages(String from) {
        // Matches the username column, which saveMessage fills from getFrom(), so every notice
        // from that sender is removed whatever its status.
        dbHelper.getWritableDatabase().delete(ChatDbHelper.MESSAGE_TABLE, "username = ?", new String[]{from});
    }
}
