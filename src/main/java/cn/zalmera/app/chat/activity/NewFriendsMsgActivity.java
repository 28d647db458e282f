/*
 * Shows stored friend and group notices. The message cache and the adapter are package-visible so
 * that AcceptInviteClickListener can reach them through the adapter's activity field.
 */
package cn.zalmera.app.chat.activity;

import android.widget.ListView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.chat.db.MessageCache;

/**
 * 新的朋友：好友请求和群组申请通知，好友请求可同意
 */
public class NewFriendsMsgActivity extends BaseBackActivity {

    MessageCache messageCache;
    NewFriendsMsgAdapter adapter;

    @Override
    protected String getTitleText() {
        return "新的朋友";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_list;
    }

    @Override
    protected void initViews() {
        // Must exist before the adapter, because accepting an invite removes messages through this
        // field.
        messageCache = new MessageCache(this);
        adapter = new NewFriendsMsgAdapter(this, messageCache.getMessages());
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setEmptyView(findViewById(R.id.tv_empty_list));
        listView.setAdapter(adapter);
    }
}
