/*
 * Turns the reply of a coupon-code check into messages for InputNumDialogActivity's handler. Code
 * 273 carries the server's "resultcode" in arg1, and 274 signals a network error or an unreadable
 * reply; these are the two codes CouponCheckHandler handles.
 */
package cn.zalmera.app.activity;

import android.os.Message;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CouponCallback implements ResponseCallback {
    final InputNumDialogActivity activity;

    CouponCallback(InputNumDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object errorInfo) {
        this.activity.handler.sendEmptyMessage(274);
        LogUtil.print("exceptionInfo=" + errorInfo);
    }

    @Override
    public void onSuccess(String result) {
        try {
            // Throws JSONException when "result" or "resultcode" is absent, which leads to the 274
            // branch below.
            int errorCode = new JSONObject(result).getJSONObject("result").getInt("resultcode");
            Message msg = this.activity.handler.obtainMessage();
            msg.arg1 = errorCode;
            msg.what = 273;
            this.activity.handler.sendMessage(msg);
        } catch (JSONException e) {
            this.activity.handler.sendEmptyMessage(274);
            LogUtil.print("exceptionInfo=" + e);
        }
    }
}
