/*
 * Handles the server reply to a cover edit save. It parses the JSON and, when result.resultcode is
 * 0, shows a success toast and finishes CoverEditActivity.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;

import cn.zalmera.app.net.DialogCallback;
import cn.zalmera.app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CoverEditJsonCallback extends DialogCallback {
    final CoverEditActivity activity;

    CoverEditJsonCallback(CoverEditActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        LogUtil.print(response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject result = jsonObject.getJSONObject("result");
            int resultcode = result.getInt("resultcode");
            // Any other resultcode leaves the screen open with no message. A reply missing result
            // or resultcode throws into the catch, where it is only printed.
            if (resultcode == 0) {
                activity.showToast("成功保存");
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
