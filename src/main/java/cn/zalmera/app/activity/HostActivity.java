/*
 * Shows the current BaseInfo.SERVICE_URL and passes the text field to HostSaveListener, which the
 * OK button triggers.
 */
package cn.zalmera.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.BaseInfo;

public class HostActivity extends AppCompatActivity {
    TextView serverAddressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_activity);
        EditText hostInput = (EditText) findViewById(R.id.host_ed);
        serverAddressView = (TextView) findViewById(R.id.current_host);
        serverAddressView.setText("当前主机:"+BaseInfo.SERVICE_URL);
        // The listener gets both the activity and the input field, so it can read the new host
        // when OK is clicked.
        findViewById(R.id.ok_btn).setOnClickListener(new HostSaveListener(this, hostInput));
    }


}
