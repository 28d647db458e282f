/*
 * Friend-request screen. It reads the target "userid" extra, which is -1 when absent. The
 * right-hand button sends that ID as a string, with the trimmed message, through
 * FriendUtil.addContact.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.widget.EditText;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.util.FriendUtil;

public class ValidateFriendActivity extends BaseBackActivity {

    private EditText etMessage;
    private int userId;

    private void initTitleBar() {
        Intent intent = getIntent();
        userId = intent.getIntExtra("userid",-1);
    }

    private void initContentView() {
        etMessage = (EditText) findViewById(R.id.validateEt);
    }

    @Override
    protected void onRightClick() {
        // userId is sent as its decimal string, so 42 becomes "42". The message is trimmed, so an
        // entry of only spaces is sent empty.
        FriendUtil.getInstance().addContact(String.valueOf(userId),etMessage.getText().toString().trim(),this);
    }

    @Override
    protected String getRightText() {
        return "发送";
    }

    @Override
    protected String getTitleText() {
        return "好友添加";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_validate_friend;
    }

    @Override
    protected void initViews() {
        // The order of these two calls does not matter, since neither uses what the other sets.
        initContentView();
        initTitleBar();
    }
}
