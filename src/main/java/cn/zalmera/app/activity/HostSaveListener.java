/*
 * Saves the server host typed into an EditText and applies it at once.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.PreferenceUtil;

class HostSaveListener implements View.OnClickListener {
    final HostActivity activity;
    final EditText input;

    HostSaveListener(HostActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        String host = this.input.getText().toString();
        // The servlet path is appended to the text exactly as typed, with no trimming, so the
        // stored "host" preference is a full service URL. Setting BaseInfo.SERVICE_URL as well
        // makes the change take effect in this process without reloading preferences.
        String url = host + "/ypmz/app/appServlet";
        PreferenceUtil.saveString(this.activity, "host", url);
        BaseInfo.SERVICE_URL = url;
        Toast.makeText(this.activity, "修改成功", Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }
}
