/*
 * Reads and writes chat contacts in the contacts table of ChatDbHelper's shared database, one row
 * per ChatContact keyed by username. Writes go through replace, so saving a username that is
 * already stored overwrites it. saveAll swaps the whole table in one transaction, and getContacts
 * returns a fresh map built from every row.
 */
package cn.zalmera.app.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.zalmera.app.chat.domain.ChatContact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地保存的联系人
 */
public class ConversationStore {

    private final ChatDbHelper dbHelper;

    public ConversationStore(Context context) {
        dbHelper = ChatDbHelper.getInstance(context);
    }

    public synchronized void addContact(ChatContact contact) {
        // replace inserts the row, or removes the row with the same username and inserts the new
        // one.
        dbHelper.getWritableDatabase().replace(ChatDbHelper.CONTACT_TABLE, null, toValues(contact));
    }

    public synchronized void removeContact(String username) {
        dbHelper.getWritableDatabase().delete(ChatDbHelper.CONTACT_TABLE, "username = ?", new String[]{username});
    }

    /**
     * 以给定列表替换全部联系人
     */
    public synchronized void saveAll(List<ChatContact> contacts) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // The delete and the inserts share one transaction: if any step throws, endTransaction
            // rolls back and the old contacts remain; an empty list leaves the table empty.
            db.delete(ChatDbHelper.CONTACT_TABLE, null, null);
            for (ChatContact contact : contacts) {
                db.replace(ChatDbHelper.CONTACT_TABLE, null, toValues(contact));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized Map<String, ChatContact> getContacts() {
        Map<String, ChatContact> contacts = new HashMap<String, ChatContact>();
        Cursor cursor = dbHelper.getReadableDatabase().query(ChatDbHelper.CONTACT_TABLE,
                new String[]{"username", "nick", "header", "avatar"}, null, null, null, null, null);
        // Column indexes 0 to 3 follow the order of the projection above.
        while (cursor.moveToNext()) {
            ChatContact contact = new ChatContact();
            contact.setUsername(cursor.getString(0));
            contact.setNick(cursor.getString(1));
            contact.setHeader(cursor.getString(2));
            contact.setAvatar(cursor.getString(3));
            contacts.put(contact.getUsername(), contact);
        }
        cursor.close();
        // A new map on each call; changes made to it are not written back to the table.
        return contacts;
    }

    private static ContentValues toValues(ChatContact contact) {
        ContentValues values = new ContentValues();
        // Null fields are stored as SQL NULL and read back as null.
        values.put("username", contact.getUsername());
        values.put("nick", contact.getNick());
        values.put("header", contact.getHeader());
        values.put("avatar", contact.getAvatar());
        return values;
    }
}
