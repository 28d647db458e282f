/*
 * Text chat screen for one conversation. getTitleText reads the target name and the chat type from
 * the intent, refreshMessages rebuilds the list of display strings from the SDK's conversation,
 * and onClick sends a text message. The list is rebuilt after each successful send and on every
 * new-message or offline-message event, while the screen is registered between onResume and
 * onStop.
 */
package cn.zalmera.app.chat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.chat.ChatManager;
import cn.zalmera.app.chat.domain.ChatContact;
import cn.zalmera.app.util.LogUtil;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.MessageBody;
import com.easemob.chat.TextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面：与一个用户（extra userId）的文字消息，chatType为2时是群聊、3时是聊天室
 */
public class ChatActivity extends BaseBackActivity implements EMEventListener, View.OnClickListener {

    /**
     * Set in getTitleText and read by refreshMessages and onClick, which rely on getTitleText
     * having run first.
     */
    private String toChatUsername;
    private int chatType;
    private ListView listView;
    private EditText messageEdit;
    private ArrayAdapter<String> adapter;
    /**
     * Backing list of the ArrayAdapter; it is cleared and refilled in place so that the adapter
     * keeps seeing the same list object.
     */
    private final List<String> rows = new ArrayList<String>();

    @Override
    protected String getTitleText() {
        toChatUsername = getIntent().getStringExtra("userId");
        // The default is 1; onClick treats only 2 and 3 specially, so any other value sends a
        // one-to-one message.
        chatType = getIntent().getIntExtra("chatType", 1);
        ChatContact contact = ((ChatManager) ChatManager.getInstance()).getContactList().get(toChatUsername);
        // A contact with a non-empty nick gets that nick as the title; an empty nick or an unknown
        // username falls back to the raw username.
        if (contact != null && !TextUtils.isEmpty(contact.getNick())) {
            return contact.getNick();
        }
        return toChatUsername;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list);
        messageEdit = (EditText) findViewById(R.id.et_sendmessage);
        findViewById(R.id.btn_send).setOnClickListener(this);
        adapter = new ArrayAdapter<String>(this, R.layout.row_chat_message, R.id.tv_chat_content, rows);
        listView.setAdapter(adapter);
        refreshMessages();
    }

    /**
     * 重新列出会话中的消息并标为已读
     */
    final void refreshMessages() {
        rows.clear();
        EMConversation conversation = EMChatManager.getInstance().getAllConversations().get(toChatUsername);
        // No conversation exists before the first message, so the list stays empty.
        if (conversation != null) {
            // Every refresh marks the whole conversation as read, including messages that arrive
            // while the screen is open.
            conversation.resetUnreadMsgCount();
            for (EMMessage message : conversation.getAllMessages()) {
                MessageBody body = message.getBody();
                // Messages that are not text show as the sender followed by empty text.
                String text = body instanceof TextMessageBody ? ((TextMessageBody) body).getMessage() : "";
                rows.add(message.getFrom() + "：" + text);
            }
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the newest row at the bottom.
        listView.setSelection(rows.size() - 1);
    }

    @Override
    public void onClick(View v) {
        String text = messageEdit.getText().toString();
        // Empty input sends nothing and leaves the field as it is.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        message.setTo(toChatUsername);
        message.addBody(new TextMessageBody(text));
        // Sending is asynchronous and the callbacks may arrive off the UI thread, so the refresh
        // is posted with runOnUiThread before any view is touched.
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        refreshMessages();
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                // A failed send is only logged; the input has already been cleared below, so the
                // text is not restored.
                LogUtil.d("chat send", code + " " + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // Cleared as soon as sendMessage returns, before the outcome is known.
        messageEdit.setText("");
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // SDK events may arrive on a background thread; the list is rebuilt on the UI thread for
        // every registered event.
        runOnUiThread(new Runnable() {
            public void run() {
                refreshMessages();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatManager.getInstance().pushActivity(this);
        // Registered on every resume and removed in onStop, so the screen listens only while it is
        // visible.
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{
                EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage});
    }

    @Override
    protected void onStop() {
        EMChatManager.getInstance().unregisterEventListener(this);
        ChatManager.getInstance().popActivity(this);
        super.onStop();
    }
}
