/*
 * Parses the order list response for the all-service-orders fragment and signals its UI handler. A
 * successful parse replaces fragment.orders with a new list that holds only orders whose ordertype
 * is 1 and paykind is 0, then posts what 1. A JSON failure or a network error keeps the current
 * list, creating an empty one only when it is null, and posts the same message. The handler
 * therefore always reads a non-null orders list.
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
 * 全部服务订单回调
 */
class AllServiceOrderCallback implements ResponseCallback {
    private final AllServiceOrderFragment fragment;

    AllServiceOrderCallback(AllServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        try {
            JSONObject root = new JSONObject(s);
            JSONObject result = root.getJSONObject("result");
            JSONArray data = result.getJSONArray("data");
            Gson gson = new Gson();
            // The new list is assigned before the loop, so a failure partway through leaves the
            // orders parsed so far in place of the previous list.
            fragment.orders = new ArrayList<>();
            for (int i = 0, length = data.length(); i < length; i++) {
                JSONObject orderDataJSONObject = data.getJSONObject(i);
                OrderData orderData = gson.fromJson(orderDataJSONObject.toString(), OrderData.class);
                // Example: ordertype 1 with paykind 0 is kept, while ordertype 1 with paykind 1 is
                // dropped.
                if (orderData.getOrdertype() == 1
                        && orderData.getPaykind() == 0) {
                    fragment.orders.add(orderData);
                }
            }
            // What 1 is sent once the JSON parsed; on a JSONException or an error it is also sent so the UI settles.
            Message msg = fragment.uiHandler.obtainMessage();
            msg.what = 1;
            fragment.uiHandler.sendMessage(msg);
        } catch (JSONException e) {
            Log.i(fragment.TAG, "" + e);
            if (fragment.orders == null) {
                fragment.orders = new ArrayList<>();
            }
            fragment.uiHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onError(Object o) {
        Log.i(fragment.TAG, "" + o);
        if (fragment.orders == null) {
            fragment.orders = new ArrayList<>();
        }
        fragment.uiHandler.sendEmptyMessage(1);
    }
}
