/*
 * Counts the entries in result.data.inrangegroup plus outrangegroup and posts the total to
 * MyFragment2's handler as code 305 in arg1, where it is shown as a count text.
 */
package cn.zalmera.app.fragment;

import android.os.Message;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class PendingCountCallback implements cn.zalmera.app.net.ResponseCallback {
    final MyFragment2 fragment;

    PendingCountCallback(MyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // The count starts at zero so a parse failure still sends a message. If inrangegroup
        // parses but outrangegroup is missing, the partial count from the first array is sent, for
        // example 3.
        int incoming = 0;
        try {
            // count entries of both range groups
            JSONObject root = new JSONObject(result);
            incoming = 0 + root.getJSONObject("result").getJSONObject("data").getJSONArray("inrangegroup").length();
            incoming = incoming + root.getJSONObject("result").getJSONObject("data").getJSONArray("outrangegroup").length();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Message msg = Message.obtain();
        msg.what = 305;
        msg.arg1 = incoming;
        fragment.handler.sendMessage(msg);
    }

    @Override
    public void onError(Object error) {
        Log.i(fragment.tag, "" + error);
    }
}
