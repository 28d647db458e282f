/*
 * Turns the user-info response into a JSONObject and hands it to the activity's handler as message
 * 329, so the data is processed through the handler's queue and not inside this callback.
 */
package cn.zalmera.app.activity;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LoadUserInfoCallback implements ResponseCallback {
    final OrganizingDataActivity activity;

    LoadUserInfoCallback(OrganizingDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.log(response);
        try {
            // Unparseable text throws JSONException here, before any message is obtained, so
            // nothing is sent and the trace is only printed.
            JSONObject jObj = new JSONObject(response);
            Message msg = activity.handler.obtainMessage();
            msg.obj = jObj;
            msg.what = 329;
            activity.handler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        // A failed request only writes a debug log; no message reaches the handler.
        Log.d(activity.tag, "LOAD USER INFO FAIL");
    }
}
