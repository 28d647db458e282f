/*
 * Sends one text message separately to each NearbyPerson passed in the persons extra. initViews
 * reads the list, shows it in a four-column grid and finds the input and the result container, and
 * the title bar's right button triggers onRightClick. Each send gets a GroupSendResultCallback
 * carrying the person's index in persons.
 */
package cn.zalmera.app.discover.activity;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.discover.adapter.GroupSendAdapter;
import cn.zalmera.app.discover.model.NearbyPerson;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.List;

/**
 * 群发：把一条消息发给搜到的每个人，每发成功一个在下面列出
 */
public class GroupSendDetailActivity extends BaseBackActivity {

    List<NearbyPerson> persons;
    ViewGroup imageContainer;
    Handler handler = new GroupSendDetailHandler(this);
    private EditText messageEdit;

    @Override
    protected String getTitleText() {
        return "群发消息";
    }

    @Override
    protected String getRightText() {
        return "发送";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_send_detail;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViews() {
        persons = (List<NearbyPerson>) getIntent().getSerializableExtra("persons");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new GroupSendAdapter(this, persons));
        messageEdit = (EditText) findViewById(R.id.et_group_send);
        imageContainer = (ViewGroup) findViewById(R.id.ll_send_result);
    }

    @Override
    protected void onRightClick() {
        String text = messageEdit.getText().toString().trim();
        // Text is trimmed first, so whitespace-only input is rejected with a toast and nothing is
        // sent.
        if (TextUtils.isEmpty(text)) {
            showToast("请输入消息内容");
            return;
        }
        for (int i = 0; i < persons.size(); i++) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.addBody(new TextMessageBody(text));
            // Each person gets a new EMMessage addressed to its member id as a string, since one
            // message carries one recipient.
            message.setTo(String.valueOf(persons.get(i).getMemberid()));
            EMChatManager.getInstance().sendMessage(message, new GroupSendResultCallback(this, i));
        }
        // The box is cleared as soon as the loop has handed every message to sendMessage.
        messageEdit.setText("");
    }
}
