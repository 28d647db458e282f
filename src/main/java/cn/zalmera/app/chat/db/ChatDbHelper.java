/*
 * Process-wide SQLite helper for chat.db at schema version 1, with a contacts table keyed by
 * username and an auto-numbered notice table.
 */
package cn.zalmera.app.chat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 聊天本地库：联系人表和好友/群组通知表
 */
class ChatDbHelper extends SQLiteOpenHelper {

    static final String CONTACT_TABLE = "contacts";
    static final String MESSAGE_TABLE = "new_friends_msgs";

    private static ChatDbHelper instance;

    private ChatDbHelper(Context context) {
        super(context, "chat.db", null, 1);
    }

    static synchronized ChatDbHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton does not hold an activity alive.
            instance = new ChatDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database is first created; making username the primary key
        // is what lets replace overwrite an existing contact.
        db.execSQL("CREATE TABLE " + CONTACT_TABLE + " (username TEXT PRIMARY KEY, nick TEXT, header TEXT, avatar TEXT)");
        db.execSQL("CREATE TABLE " + MESSAGE_TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, "
                + "time INTEGER, reason TEXT, groupid TEXT, groupname TEXT, status TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
