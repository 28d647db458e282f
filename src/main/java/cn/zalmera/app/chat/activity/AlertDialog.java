/*
 * Dialog-styled activity that shows the text passed as the msg extra and closes when its button is
 * tapped.
 */
package cn.zalmera.app.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;

/**
 * 对话框样式的提示页面：显示extra msg，点确定关闭
 */
public class AlertDialog extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_dialog);
        ((TextView) findViewById(R.id.tv_alert_msg)).setText(getIntent().getStringExtra("msg"));
        findViewById(R.id.btn_alert_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the OK button is given this listener, so every call ends the activity.
        finish();
    }
}
