/*
 * Lists the chat rooms that already have a local conversation and opens one when it is tapped.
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
 * 聊天室列表（已有会话的聊天室），点击进入聊天室
 */
public class PublicChatRoomsActivity extends BaseBackActivity {

    @Override
    protected String getTitleText() {
        return "聊天室";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_list;
    }

    @Override
    protected void initViews() {
        List<String> ids = new ArrayList<String>();
        List<Integer> chatTypes = new ArrayList<Integer>();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            // Other conversation types are skipped, so a room without a conversation yet does not
            // appear.
            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                ids.add(conversation.getUserName());
                // 3 is the value that ChatActivity turns into a chat-room message.
                chatTypes.add(3);
            }
        }
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setEmptyView(findViewById(R.id.tv_empty_list));
        // Built once in initViews; the adapter and the click listener share ids, so row n opens
        // room n.
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.row_chat_message, R.id.tv_chat_content, ids));
        listView.setOnItemClickListener(new ConversationItemClickListener(this, ids, chatTypes));
    }
}
