/*
 * Parses the create-order response and passes the order fields to the goods payment handler as
 * code 291, where the chosen payment method starts.
 */
package cn.zalmera.app.activity;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PayOrderCallback implements ResponseCallback {
    final BeautyParlorGoodsPayActivity activity;

    PayOrderCallback(BeautyParlorGoodsPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String value) {
        LogUtil.print("values===" + value);
        try {
            JSONObject jo = new JSONObject(value);
            // Expects result.data with orderid, orderno, payamt and serviceno; a missing key
            // throws JSONException, which is only printed, so no message is sent and payment never
            // starts.
            JSONObject result = jo.getJSONObject("result");
            JSONObject data = result.getJSONObject("data");
            String orderId = data.getString("orderid");
            String outTradeNo = data.getString("orderno");
            String payAmount = data.getString("payamt");
            String serviceNo = data.getString("serviceno");
            // This array order is what GoodsPayHandler reads by index 0 to 3.
            String[] payInfo = new String[4];
            payInfo[0] = orderId;
            payInfo[1] = outTradeNo;
            payInfo[2] = payAmount;
            payInfo[3] = serviceNo;
            Message msg = activity.handler.obtainMessage();
            msg.what = 291;
            msg.obj = payInfo;
            activity.handler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object resultCode) {
        // Errors are only logged; the screen gets no notice.
        Log.i("---", resultCode + "");
    }
}
