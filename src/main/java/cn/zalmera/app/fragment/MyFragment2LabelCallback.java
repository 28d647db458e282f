/*
 * Pulls the label string from result.data.label and posts it to MyFragment2's handler as code
 * 0x0111, where the labels are split and shown. A malformed body only prints a stack trace and a
 * failed request is only logged, so in both cases the labels on screen stay as they were.
 */
package cn.zalmera.app.fragment;

import android.os.Message;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class MyFragment2LabelCallback implements cn.zalmera.app.net.ResponseCallback {
    final MyFragment2 fragment;

    MyFragment2LabelCallback(MyFragment2 fragment) {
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
