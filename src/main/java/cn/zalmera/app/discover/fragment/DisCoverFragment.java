package cn.zalmera.app.discover.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseFragment;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.chat.ChatManager;
import cn.zalmera.app.chat.db.ConversationStore;
import cn.zalmera.app.chat.db.MessageCache;
import cn.zalmera.app.chat.domain.ChatContact;
import cn.zalmera.app.chat.domain.ChatMessage;
import cn.zalmera.app.chat.sdk.helper.BaseChatManager;
import cn.zalmera.app.discover.activity.AroundTableActivity;
import cn.zalmera.app.discover.activity.CoverActivity;
import cn.zalmera.app.discover.activity.DiscoverSettingActivity;
import cn.zalmera.app.discover.activity.ExpendCustomerActivity;
import cn.zalmera.app.discover.activity.FriendActivity;
import cn.zalmera.app.discover.activity.MessageActivity;
import cn.zalmera.app.discover.activity.SearchActivity;
import cn.zalmera.app.discover.activity.TreeHoldActivity;
import cn.zalmera.app.discover.widget.DistanceDialog;
import cn.zalmera.app.discover.widget.FilterDialog;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.LoginHelper;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.util.HanziToPinyin;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class DisCoverFragment extends BaseFragment implements View.OnClickListener, EMEventListener {

    static Handler uiHandler = new MemberInfoHandler();

    static Map<String, ChatContact> contacts;

    TextView unreadBadge;
    MessageCache messageCache;
    ConversationStore groupCache;

    private View rootView;

    public boolean isConflict = false;

    private boolean accountRemoved = false;

    private ConnectionListener connectionListener = null;
    private GroupChangeListener groupChangeListener = null;

    private boolean showSearchPopup = true;

    private Handler messageHandler = new DisCoverHandler(this);

    void setNewGroupNotice(ChatMessage message) {
        recordFriendRequest(message);
        BaseChatManager.getInstance().getNotifier().playNotification(null);
    }

    void recordFriendRequest(ChatMessage message) {
        messageCache.saveMessage(message);
        ChatContact friendContact = (ChatContact) ((ChatManager) BaseChatManager.getInstance()).getContactList().get("item_new_friends");
        if(friendContact.getUnreadMsgCount() == 0) {
            friendContact.setUnreadMsgCount(friendContact.getUnreadMsgCount() + 1);
        }
    }

    static void assignSectionLetter(String key, ChatContact chatContact) {
        String contactName;
        if (!TextUtils.isEmpty(chatContact.getNick())) {
            contactName = chatContact.getNick();
        } else {
            contactName = chatContact.getUsername();
        }


        if(key.equals("item_new_friends"))
            chatContact.setHeader("");
        else if(Character.isDigit(contactName.charAt(0)))
            chatContact.setHeader("#");
        else {
            chatContact.setHeader(HanziToPinyin.getInstance().get(contactName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
            char header = chatContact.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                chatContact.setHeader("#");
            }
        }
    }

    static void createRefreshView() {
        BaseChatManager.getInstance().syncGroups(new ChatLoginCallback());
    }

    static void updateStateViews() {
        BaseChatManager.getInstance().syncContactList(new RosterLoadCallback());
    }

    static void registerBlacklistListener() {
        BaseChatManager.getInstance().syncBlackList(new BlackListCallback());
    }


    private void showAddFriendMenu() {
        FilterDialog dialog = new FilterDialog(getActivity());
        dialog.setButtonListener(new SearchClickListener(this, dialog));
    }

    private void showMoreMenu() {
        DistanceDialog dialog = new DistanceDialog(getActivity());
        dialog.setButtonListener(new GoldSearchClickListener(this, dialog));
    }


    private void registerListeners() {
        MobclickAgent.updateOnlineConfig(getActivity());

        EMContactManager.getInstance().setContactListener(new ContactEventListener(this));
        connectionListener = new ConnectionListener(this);
        EMChatManager.getInstance().addConnectionListener(connectionListener);
        groupChangeListener = new GroupChangeListener(this);
        EMGroupManager.getInstance().addGroupChangeListener(groupChangeListener);

        LogUtil.info("--->"+((ChatManager) BaseChatManager.getInstance()).getProfileManager());
        ((ChatManager) BaseChatManager.getInstance()).getProfileManager().refresh();

        messageCache = new MessageCache(getActivity());
        groupCache = new ConversationStore(getActivity());
    }

    private void refreshUnread() {
        refreshUnreadBadge();
    }


    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.discover_fragment, container, false);
        return rootView;
    }

    ChatContact createContact(String name) {
        ChatContact chatContact = new ChatContact();
        chatContact.setUsername(name);
        String contactName;
        if (!TextUtils.isEmpty(chatContact.getNick())) {
            contactName = chatContact.getNick();
        } else {
            contactName = chatContact.getUsername();
        }


        if(name.equals("item_new_friends"))
            chatContact.setHeader("");
        else if(Character.isDigit(contactName.charAt(0)))
            chatContact.setHeader("#");
        else {
            chatContact.setHeader(HanziToPinyin.getInstance().get(contactName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
            char header = chatContact.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                chatContact.setHeader("#");
            }
        }

        return chatContact;
    }

    @Override
    protected void initWidgets() {
        // Chat listeners are only registered for a logged-in member
        if(BaseInfo.Omemberid == -1)
            return;
        registerListeners();
    }

    @Override
    protected void initListeners() {
        rootView.findViewById(R.id.ll_friends).setOnClickListener(this);
        rootView.findViewById(R.id.ll_find_someone).setOnClickListener(this);
        rootView.findViewById(R.id.ll_expend_customer).setOnClickListener(this);
        rootView.findViewById(R.id.ll_gold_protect).setOnClickListener(this);
        rootView.findViewById(R.id.ll_haogehao).setOnClickListener(this);
        rootView.findViewById(R.id.ll_keep_money).setOnClickListener(this);
        rootView.findViewById(R.id.ll_around_table).setOnClickListener(this);
        rootView.findViewById(R.id.ll_setting).setOnClickListener(this);
        rootView.findViewById(R.id.ll_message).setOnClickListener(this);

        unreadBadge = (TextView) rootView.findViewById(R.id.unread_count);
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshData() {

    }

    public void refreshUnreadBadge() {
        int count = countUnreadMessages();
        LogUtil.debug("----------->>" + count);
        if(count > 0) {
            Message message = messageHandler.obtainMessage();
            message.what = 291;
            message.arg1 = count;
            messageHandler.sendMessage(message);
        } else {
            messageHandler.post(new Runnable() {
                public void run() {
                    unreadBadge.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    public int countUnreadMessages() {
        int unReadCount = EMChatManager.getInstance().getUnreadMsgsCount();
        int unreadGroupCount = 0;
        for(EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            if(conversation.getType() == EMConversation.EMConversationType.ChatRoom)
                unreadGroupCount += conversation.getUnreadMsgCount();
        }
        return unReadCount - unreadGroupCount;
    }

    @Override
    public void onClick(View v) {
        if(BaseInfo.Omemberid == -1) {
            LoginHelper.showCustomDialog(getActivity(), "dis");
        } else {
            Intent intent = new Intent(getActivity(), CoverActivity.class);
            switch (v.getId()) {
                case R.id.ll_find_someone:
                    if(showSearchPopup) {
                        showAddFriendMenu();
                    } else {
                        showSearchPopup = false;
                        startActivity(new Intent(getActivity(), SearchActivity.class));
                    }
                    break;
                case R.id.ll_friends:
                    startActivity(new Intent(getActivity(), FriendActivity.class));
                    break;
                case R.id.ll_expend_customer:
                    startActivity(new Intent(getActivity(), ExpendCustomerActivity.class));
                    break;
                case R.id.ll_gold_protect:
                    showMoreMenu();
                    break;
                case R.id.ll_keep_money:
                    startActivity(new Intent(getActivity(), TreeHoldActivity.class));
                    break;
                case R.id.ll_around_table:
                    startActivity(new Intent(getActivity(), AroundTableActivity.class));
                    break;
                case R.id.ll_setting:
                    startActivity(new Intent(getActivity(), DiscoverSettingActivity.class));
                    break;
                case R.id.ll_message:
                    unreadBadge.setVisibility(View.INVISIBLE);
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(connectionListener != null) {
            EMChatManager.getInstance().removeConnectionListener(connectionListener);
        }
        if(groupChangeListener != null) {
            EMGroupManager.getInstance().removeGroupChangeListener(groupChangeListener);
        }
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage:
                EMMessage message = (EMMessage) event.getData();
                BaseChatManager.getInstance().getNotifier().onNewMessage(message);
                refreshUnread();
                break;
            case EventOfflineMessage:
                refreshUnread();
                break;
            case EventConversationListChanged:
                refreshUnread();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isConflict && !accountRemoved) {
            EMChatManager.getInstance().activityResumed();
        }
        ((ChatManager) ChatManager.getInstance()).pushActivity(getActivity());
        EMChatManager.getInstance().registerEventListener(this,new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventConversationListChanged});
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("account_removed", accountRemoved);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        EMChatManager.getInstance().unregisterEventListener(this);
        ((ChatManager) ChatManager.getInstance()).popActivity(getActivity());
        super.onStop();
    }



}
