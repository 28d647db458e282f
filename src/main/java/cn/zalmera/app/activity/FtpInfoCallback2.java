/*
 * Handles the reply to an FTP-info request for OrganizingDataActivity. On success it pulls out the
 * "result"."data" object and posts it to the activity's handler as message 1. A failed request is
 * only logged under the activity's tag.
 */
package cn.zalmera.app.activity;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FtpInfoCallback2 implements ResponseCallback {

    final OrganizingDataActivity activity;

    FtpInfoCallback2(OrganizingDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object o) {
        Log.e(activity.tag, "获取ftp失败");

    }

    @Override
    public void onSuccess(String s) {
        try {
            // A malformed body or a missing "result" or "data" key throws JSONException, which is
            // printed, and no message is sent.
            JSONObject response = (JSONObject) new JSONObject(s);
            JSONObject akey = response.getJSONObject("result").getJSONObject("data");
            Message handlerMessage = activity.handler.obtainMessage();
            handlerMessage.what = 1;
            handlerMessage.obj = akey;
            activity.handler.sendMessage(handlerMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
