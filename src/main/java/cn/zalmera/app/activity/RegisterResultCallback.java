/*
 * Parses the registration reply, copies its resultcode and message onto the activity, then posts
 * message 291, so RegisterHandler reads those fields only after they are set; a failed request
 * posts 4 instead.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResultCallback implements ResponseCallback {
    final RegisterActivity activity;

    RegisterResultCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(String response) {
        LogUtil.debug("registComplete==" + response);
        try {
            JSONObject jObj = new JSONObject(response);
            JSONObject data = (JSONObject) jObj.get("result");
            // The casts expect resultcode as an integer and message as a string; for example, 0
            // with a success text leads RegisterHandler to log in.
            activity.registerStatus = (Integer) data.get("resultcode");
            activity.registerResult = (String) data.get("message");
            activity.handler.sendEmptyMessage(291);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        activity.handler.sendEmptyMessage(4);// 通讯传输等未知异常
    }
}
