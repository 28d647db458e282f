/*
 * Relays the login reply to RegisterHandler: the result object is pulled out of the response and
 * posted as message 5, while a request failure posts the empty message 4.
 */
package cn.zalmera.app.activity;

import android.os.Message;

import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseCallback implements ResponseCallback {
    final RegisterHandler parent;

    RegisterResponseCallback(RegisterHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject res = new JSONObject(response);
            // A missing result key throws JSONException here, so no message is posted and only the
            // trace is printed.
            JSONObject data = (JSONObject) res.get("result");
            Message msg = parent.activity.handler.obtainMessage();
            msg.obj = data;
            msg.what = 5;
            parent.activity.handler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        parent.activity.handler.sendEmptyMessage(4);
    }

}
