/*
 * Conversation list. onResume rebuilds three parallel lists from all SDK conversations, holding
 * one display row, one peer id and one chat type per index, and a ConversationItemClickListener
 * that shares two of those lists opens ChatActivity for the tapped index.
 */
package cn.zalmera.app.chat.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：每个会话显示对方和未读数，点击进入聊天
 */
public class ChatMainActivity extends BaseBackActivity {

    private final List<String> rows = new ArrayList<String>();
    /**
     * ids and chatTypes are the same objects that the click listener holds, so they are cleared
     * and refilled in place and must keep the same order as rows.
     */
    private final List<String> ids = new ArrayList<String>();
    private final List<Integer> chatTypes = new ArrayList<Integer>();
    private ArrayAdapter<String> adapter;

    @Override
    protected String getTitleText() {
        return "消息";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_list;
    }

    @Override
    protected void initViews() {
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setEmptyView(findViewById(R.id.tv_empty_list));
        adapter = new ArrayAdapter<String>(this, R.layout.row_chat_message, R.id.tv_chat_content, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ConversationItemClickListener(this, ids, chatTypes));
    }

    @Override
    protected void onResume() {
        super.onResume();
        rows.clear();
        ids.clear();
        chatTypes.clear();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            ids.add(conversation.getUserName());
            // The ordinal plus one maps the first conversation type to 1, the second to 2 and the
            // third to 3; ChatActivity reads 2 as group chat and 3 as chat room.
            chatTypes.add(conversation.getType().ordinal() + 1);
            int unread = conversation.getUnreadMsgCount();
            // Example: user u1 with 3 unread messages shows as u1（3条未读）, and with none just as u1.
            rows.add(conversation.getUserName() + (unread > 0 ? "（" + unread + "条未读）" : ""));
        }
        // Uses the adapter built in initViews, so initViews must already have run; rebuilding on
        // every resume refreshes the unread counts after a chat is closed.
        adapter.notifyDataSetChanged();
    }
}
