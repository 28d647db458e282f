/*
 * Handles the placement submit response for MaterialPlaceDialogActivity, closing it only on a zero
 * resultcode.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;

import cn.zalmera.app.net.DialogCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋置结果：成功后关闭埋置页面
 */
class SubmitCallback extends DialogCallback {
    final MaterialPlaceDialogActivity activity;

    SubmitCallback(MaterialPlaceDialogActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject result = new JSONObject(response).getJSONObject("result");
            if (result.optInt("resultcode") == 0) {
                activity.showToast("埋置成功");
                activity.finish();
            } else {
                // On failure the page stays open for another attempt. It shows the server message,
                // or the default text when message is absent.
                activity.showToast(result.optString("message", "埋置失败"));
            }
        } catch (JSONException e) {
            // A malformed response is only logged, and the user sees no toast.
            e.printStackTrace();
        }
    }
}
