/*
 * Tree hole detail screen. A tap on tree_detail_iv opens a report dialog at the bottom edge. The
 * title's right view runs a comment check that clears the input and shows a toast, and
 * onRightClick shows a share toast. Nothing is sent over the network.
 */
package cn.zalmera.app.discover.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.ui.CustomDialog;

/**
 * 树洞详情
 */
public class TreeDetailActivity extends BaseBackActivity implements View.OnClickListener {

    private EditText commentInput;

    private void initTitleBar() {
        // The text is trimmed, so input of only spaces counts as empty and is kept in the field.
        if (TextUtils.isEmpty(commentInput.getText().toString().trim())) {
            showToast("请写点什么吧");
        } else {
            commentInput.setText("");
            showToast("发送成功");
        }
    }

    private void initContentView() {
        CustomDialog dialog = new CustomDialog(this, R.layout.dialog_report);
        // Anchors the report dialog to the bottom edge of the screen.
        dialog.setDialogPosition(Gravity.BOTTOM);
        dialog.show();
        dialog.setOnViewInit(new ReportDialogInitializer(this, dialog));
    }

    @Override
    protected int getRightIcon() {
        return R.drawable.anim_tree_detail_loading;
    }

    @Override
    protected void onRightClick() {
        showToast("分享成功");
    }

    @Override
    protected String getTitleText() {
        return "树洞详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tree_detail;
    }

    @Override
    protected void initViews() {
        commentInput = (EditText) findViewById(R.id.tree_detail_til);
        findViewById(R.id.tree_detail_iv).setOnClickListener(this);
        // The title's right view is bound to this listener, so its taps reach the comment check in
        // onClick.
        findViewById(R.id.activity_public_title_right).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tree_detail_iv:
                initContentView();
                break;
            case R.id.activity_public_title_right:
                initTitleBar();
                break;
        }
    }
}
