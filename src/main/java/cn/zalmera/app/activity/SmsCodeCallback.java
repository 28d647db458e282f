/*
 * Parses the SMS-code reply, stores its resultcode and message on the activity and posts message
 * 290, which RegisterHandler uses to start the countdown on 0 or to unlock the button on 1.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SmsCodeCallback implements ResponseCallback {
    final RegisterActivity activity;

    SmsCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            JSONObject data = (JSONObject) jObj.get("result");
            activity.smsStatus = (Integer) data.get("resultcode");
            activity.smsResult = (String) data.get("message");
            activity.handler.sendEmptyMessage(290);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        // 异常处理
        Log.i(activity.tag, "====================" + error);
    }
}
