/*
 * Lists the user's chat contacts with a sidebar index. initContentView reads the blacklist first
 * and finishes the screen if that fails. It then fills the shared contacts list, hands it to the
 * adapter, and registers three sync listeners with ChatManager, which onDestroy removes again.
 * loadContacts filters and sorts the contact map, starts one member-info request per listed
 * contact, and sends message 546 to the handler.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.chat.ChatManager;
import cn.zalmera.app.chat.domain.ChatContact;
import cn.zalmera.app.chat.widget.Sidebar;
import cn.zalmera.app.discover.adapter.ContactAdapter;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.LogUtil;

import com.easemob.chat.EMContactManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendActivity extends BaseBackActivity {


    private ListView listView;
    private Sidebar sidebar;
    InputMethodManager inputMethodManager;
    ContactAdapter adapter;
    List<ChatContact> contacts;
    /**
     * Registered in initContentView and removed in onDestroy; stays null if setup stopped at the
     * blacklist step.
     */
    FriendContactListSyncCallback contactListener;
    FriendBlacklistSyncCallback messageListener;
    FriendContactInfoSyncCallback groupListener;

    View emptyView;

    /**
     * Read once in initContentView. loadContacts depends on it, so it must be set before any load.
     */
    List<String> blackList;

    Handler handler   = new FriendActivityHandler(this);

    private void initContentView() {

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        listView = (ListView) findViewById(R.id.list);

        sidebar = (Sidebar) findViewById(R.id.sidebar);
        sidebar.setListView(listView);
        //黑名单列表
        try {
            // If reading the blacklist throws, the screen finishes and setup stops there.
            blackList = EMContactManager.getInstance().getBlackListUsernames();
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
            showToast("请重新登录");
            finish();
            return;
        }
        // loadContacts fills this list in place, and the adapter below is given this same list
        // object.
        contacts = new ArrayList<ChatContact>();
        loadContacts();

        adapter = new ContactAdapter(this, R.layout.row_contact, contacts);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FriendItemClickListener(this));
        listView.setOnTouchListener(new FriendHideKeyboardListener(this));

        registerForContextMenu(listView);

        emptyView = findViewById(R.id.empty_view);

        contactListener = new FriendContactListSyncCallback(this);
        ChatManager.getInstance().addSyncContactListener(contactListener);

        messageListener = new FriendBlacklistSyncCallback(this);
        ChatManager.getInstance().addSyncBlackListListener(messageListener);

        groupListener = new FriendContactInfoSyncCallback(this);
        ((ChatManager) ChatManager.getInstance()).getProfileManager().addSyncContactInfoListener(groupListener);

        // 联系人尚未同步时显示该视图
        if (!ChatManager.getInstance().isContactsSynced()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }


    }

     /**
      * Example: keys "item_new_friends", "alice" and "bob", with bob blacklisted, give the sorted
      * list [alice], and then the new-friends entry is put first: [new friends, alice]. The other
      * three special keys are left out.
      */
     final void loadContacts(){

        contacts.clear();
        Map<String, ChatContact> users = ((ChatManager) ChatManager.getInstance()).getContactList();

        for (Map.Entry<String, ChatContact> entry : users.entrySet()) {
            // 跳过特殊条目和黑名单用户
            if (!entry.getKey().equals("item_new_friends")
                    && !entry.getKey().equals("item_groups")
                    && !entry.getKey().equals("item_chatroom")
                    && !entry.getKey().equals("item_robots")) {

                if (!blackList.contains(entry.getKey())) {
                    contacts.add(entry.getValue());
                }
            }
        }


        Collections.sort(contacts, new FriendUsernameComparator(this));
        //将关键字为"item_new_friends"的联系人添加到列表的首位
        if (users.get("item_new_friends") != null) {
            contacts.add(0, users.get("item_new_friends"));
        }

        for (int i = 0; i < contacts.size(); i++) {
            LogUtil.debug(contacts.get(i).getUsername() +"----"+contacts.get(i).getNick());
        }

         // Index i is the contact's position in the final list, including a new-friends entry at
         // 0, and it is handed to the callback along with its request.
         for (int i = 0; i < contacts.size(); i++) {
            LogUtil.debug(contacts.get(i).getUsername());

            Map<String, String> map_tem1 = new HashMap<>();
            map_tem1.put("json", "{name:\"getmember\", data:{memberid:" + contacts.get(i).getUsername() + "}}");
             final int finalI = i;
             RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", map_tem1.entrySet(), new FriendMessageCallback(this, finalI));
        }
        handler.sendEmptyMessage(546);

    }

    @Override
    protected int getRightIcon() {
        return R.drawable.anim_gear;
    }

    /**
     * Only logs the tap.
     */
    @Override
    protected void onRightClick() {
        LogUtil.info("click");
    }

    @Override
    protected String getTitleText() {
        return "好友";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend;
    }

    @Override
    protected void initViews() {
        initContentView();
    }

    /**
     * Despite its name, refreshes through FriendRefreshRunnable on the UI thread. runOnUiThread
     * runs it at once when already on that thread and posts it otherwise.
     */
    public void initTitleBar() {
        try {
            runOnUiThread(new FriendRefreshRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes each listener registered in initContentView before the base teardown. The null
     * checks cover the case where setup ended early after a blacklist failure.
     */
    @Override
    public void onDestroy() {
        if (contactListener != null) {
            ChatManager.getInstance().removeSyncContactListener(contactListener);
            contactListener = null;
        }
        if (messageListener != null) {
            ChatManager.getInstance().removeSyncBlackListListener(messageListener);
        }

        if (groupListener != null) {
            ((ChatManager) ChatManager.getInstance()).getProfileManager().removeSyncContactInfoListener(groupListener);
        }
        super.onDestroy();
    }


}
