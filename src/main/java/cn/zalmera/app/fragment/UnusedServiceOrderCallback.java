/*
 * Parses the unused-order response for the unused service order fragment and posts what 1 to its
 * handler in every case. It keeps every order with ordertype 1, whatever its pay or delivery
 * status. A JSON failure replaces the list with an empty one, while a network error posts the
 * message with the existing list.
 */
package cn.zalmera.app.fragment;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.ResponseCallback;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未使用订单回调
 */
class UnusedServiceOrderCallback implements ResponseCallback {
    private final UnusedServiceOrderFragment fragment;

    UnusedServiceOrderCallback(UnusedServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        try {
            JSONObject root = new JSONObject(s);
            JSONObject result = root.getJSONObject("result");
            JSONArray data = result.getJSONArray("data");
            Gson gson = new Gson();
            // Created before the loop, so each response fully replaces the previous list.
            fragment.orders = new ArrayList<OrderData>();
            for (int i = 0, length = data.length(); i < length; i++) {
                JSONObject orderDataJSONObject = data.getJSONObject(i);
                OrderData orderData = gson.fromJson(orderDataJSONObject.toString(), OrderData.class);
                // Example: ordertype 1 with paykind 1 is kept here, although the all-orders
                // callback would drop it. Ordertype 2 is dropped.
                if (orderData.getOrdertype() == 1) {
                    fragment.orders.add(orderData);
                }
            }
            // What 1 is sent after a full parse; on a JSON error the list is emptied and what 1
            // still goes out.
            Message msg = fragment.handler.obtainMessage();
            msg.what = 1;
            fragment.handler.sendMessage(msg);
        } catch (JSONException e) {
            Log.i(fragment.TAG, "" + e);
            fragment.orders = new ArrayList<OrderData>();
            Message msg = fragment.handler.obtainMessage();
            msg.what = 1;
            fragment.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Object o) {
        Log.i(fragment.TAG, "" + o);
        fragment.handler.sendEmptyMessage(1);
    }

}
