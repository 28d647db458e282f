/*
 * Opens ChatActivity for a tapped row, passing the peer id under userId and the chat type under
 * chatType, which are the keys ChatActivity reads.
 */
package cn.zalmera.app.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * 点列表中的会话、群或聊天室进入聊天页面
 */
class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    final Activity activity;
    final List<String> ids;
    final List<Integer> chatTypes;

    ConversationItemClickListener(Activity activity, List<String> ids, List<Integer> chatTypes) {
        this.activity = activity;
        this.ids = ids;
        this.chatTypes = chatTypes;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes ids and chatTypes directly, so both lists must match the adapter's rows
        // one for one.
        activity.startActivity(new Intent(activity, ChatActivity.class)
                .putExtra("userId", ids.get(position))
                .putExtra("chatType", chatTypes.get(position)));
    }
}
