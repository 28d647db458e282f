/*
 * Reads result.data.label from the response and hands the string to MyFragment's handler as code
 * 0x0111 for splitting and display. If the body lacks that path, only a stack trace is printed,
 * and a failed request is only logged, so in neither case does a message reach the handler.
 */
package cn.zalmera.app.fragment;

import android.os.Message;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class MyLabelCallback implements cn.zalmera.app.net.ResponseCallback {
    final MyFragment fragment;

    MyLabelCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject root = new JSONObject(result);
            JSONObject data = root.getJSONObject("result").getJSONObject("data");
            String labels = data.getString("label");
            Message msg = fragment.handler.obtainMessage();
            msg.obj = labels;
            msg.what = 0x0111;
            fragment.handler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        Log.i(fragment.tag, "" + error);
    }
}
