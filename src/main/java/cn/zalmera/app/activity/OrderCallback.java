/*
 * Parses the order-creation reply for GoodsPayActivity and posts it to the activity's handler as
 * message 291.
 */
package cn.zalmera.app.activity;

import android.os.Message;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCallback implements ResponseCallback {
    final GoodsPayActivity activity;

    OrderCallback(GoodsPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.debug("----", "order valurs==" + response);
        try {
            Message mainMessage = this.activity.handler.obtainMessage();
            mainMessage.what = 291;
            String[] orderArray = new String[3];
            JSONObject jsonObj = new JSONObject(response);
            JSONObject result = jsonObj.getJSONObject("result");
            int errorCode = result.getInt("resultcode");
            // Code 0 puts orderid, orderno and payamt, in that order, into a String[3] in obj,
            // with arg1 set to 0. Code 1 puts the server's message text in obj, with arg1 set to
            // 1. Any other code still sends the message, with obj null and arg1 0, because a
            // freshly obtained message has its fields reset.
            if (errorCode == 0) {
                JSONObject orderDetails = result.getJSONObject("data");
                orderArray[0] = orderDetails.getString("orderid");
                orderArray[1] = orderDetails.getString("orderno");
                orderArray[2] = orderDetails.getString("payamt");
                mainMessage.arg1 = 0;
                mainMessage.obj = orderArray;
            } else if (errorCode == 1) {
                mainMessage.arg1 = 1;
                mainMessage.obj = result.getString("message");
            }
            this.activity.handler.sendMessage(mainMessage);
        } catch (JSONException e) {
            // A JSON error here means no message is sent at all.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object errorInfo) {
        LogUtil.debug(this.activity.tag, errorInfo);
    }
}
