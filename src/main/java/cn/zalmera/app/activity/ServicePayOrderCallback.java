/*
 * Parses the order-creation reply and forwards its key fields to the pay screen's resultHandler as
 * what 291, where ServicePayHandler stores them and starts payment; errors are only logged.
 */
package cn.zalmera.app.activity;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ServicePayOrderCallback implements ResponseCallback {

    final ServicePayActivity activity;

    ServicePayOrderCallback(ServicePayActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onError(Object result) {
        Log.i("---", result + "");
    }

    @Override
    public void onSuccess(String values) {
        LogUtil.debug("values===" + values);
        try {
            // The reply must contain result.data with orderid, orderno, payamt and serviceno;
            // malformed JSON or a missing key throws JSONException, which is printed, and no
            // message is sent, so payment never starts.
            JSONObject jsonObject = new JSONObject(values);
            JSONObject result = jsonObject.getJSONObject("result");
            JSONObject data = result.getJSONObject("data");
            // ServicePayHandler reads these slots by index, so this order must not change.
            String[] payInfo = new String[4];
            payInfo[0] = data.getString("orderid");
            payInfo[1] = data.getString("orderno");
            payInfo[2] = data.getString("payamt");
            payInfo[3] = data.getString("serviceno");

            Message msg = activity.resultHandler.obtainMessage();
            msg.what = 291;
            msg.obj = payInfo;
            activity.resultHandler.sendMessage(msg);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
