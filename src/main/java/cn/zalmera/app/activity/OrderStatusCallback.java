/*
 * Handles the reply to an order-status request. When the JSON body's "success" field reads "true",
 * it sends empty message 2 to the activity's handler. Any other value is ignored, and a failed
 * request is only logged.
 */
package cn.zalmera.app.activity;

import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class OrderStatusCallback implements ResponseCallback {

    final OrderPayDetailActivity activity;

    OrderStatusCallback(OrderPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object o) {
        Log.i("OrderPayDetailActivity", o+"");
    }

    @Override
    public void onSuccess(String s) {
        try {
            JSONObject errn = new JSONObject(s);
            // A missing "success" key or a body that does not parse throws JSONException, which is
            // printed.
            String success = errn.getString("success");
            if(success.equals("true"))
                activity.handler.sendEmptyMessage(2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
