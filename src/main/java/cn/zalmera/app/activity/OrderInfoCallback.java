/*
 * Turns the order-detail response into an OrderInfo and hands it to the activity's handler as
 * message 1. The JSON body's "result" object is mapped by Gson. A failed request is only logged
 * under the pay detail tag.
 */
package cn.zalmera.app.activity;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.beans.OrderInfo;
import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class OrderInfoCallback implements ResponseCallback {

    final OrderPayDetailActivity activity;

    OrderInfoCallback(OrderPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object o) {
        Log.i("OrderPayDetailActivity", o+"");
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.log(s);

        try {
            JSONObject err = new JSONObject(s);
            JSONObject result = err.getJSONObject("result");
            Gson g = new Gson();
            // Gson takes a string here, so the "result" object is turned back into text. JSON
            // fields OrderInfo lacks are ignored, and absent ones stay at their defaults. A
            // missing "result" key throws JSONException before this point, and nothing is sent.
            OrderInfo info = g.fromJson(result.toString(), OrderInfo.class);

            Message message = activity.handler.obtainMessage();
            message.what = 1;
            message.obj = info;
            activity.handler.sendMessage(message);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
