/*
 * Lists the joined groups by id and opens a group chat when one is tapped.
 */
package cn.zalmera.app.chat.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊列表，点击进入群聊
 */
public class GroupsActivity extends BaseBackActivity {

    @Override
    protected String getTitleText() {
        return "群聊";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_list;
    }

    @Override
    protected void initViews() {
        List<String> ids = new ArrayList<String>();
        List<Integer> chatTypes = new ArrayList<Integer>();
        // Rows show raw group ids; each one gets chat type 2, which ChatActivity sends as a group
        // chat.
        for (EMGroup group : EMGroupManager.getInstance().getAllGroups()) {
            ids.add(group.getGroupId());
            chatTypes.add(2);
        }
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setEmptyView(findViewById(R.id.tv_empty_list));
        // The adapter and the click listener share ids, so row n opens group n; the list is built
        // once in initViews and is not refreshed on resume.
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.row_chat_message, R.id.tv_chat_content, ids));
        listView.setOnItemClickListener(new ConversationItemClickListener(this, ids, chatTypes));
    }
}
