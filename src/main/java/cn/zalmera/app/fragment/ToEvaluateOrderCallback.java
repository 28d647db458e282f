/*
 * Parses the order response for the to-evaluate fragment and posts what 1 to its handler in every
 * case. It keeps only orders of type 1 and paykind 0 that are sent, received and not yet
 * evaluated. A JSON failure replaces orders with an empty list, while a network error leaves the
 * current list untouched.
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
 * 代评价订单回调listener
 */
class ToEvaluateOrderCallback implements ResponseCallback {
    private final ToEvaluateServiceOrderFragment fragment;

    ToEvaluateOrderCallback(ToEvaluateServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        try {
            JSONObject root = new JSONObject(s);
            JSONObject result = root.getJSONObject("result");
            JSONArray data = result.getJSONArray("data");
            Gson gson = new Gson();
            // A new list is created for each response, so repeated refreshes do not pile up
            // duplicates.
            fragment.orders = new ArrayList<OrderData>();
            for (int i = 0, length = data.length(); i < length; i++) {
                JSONObject orderDataJSONObject = data.getJSONObject(i);
                OrderData orderData = gson.fromJson(orderDataJSONObject.toString(), OrderData.class);
                // Example: an order with issend 1, isreceive 1 and isevaluation 1 fails the last
                // test and is dropped, as is an order with isreceive 0.
                if (orderData.getOrdertype() == 1 && orderData.getPaykind() == 0
                        && orderData.getIssend() == 1
                        && orderData.getIsreceive() == 1 && orderData.getIsevaluation() == 0) {
                    fragment.orders.add(orderData);
                }
            }
            // What 1 tells the fragment's handler the new list is ready; on a JSON error the list
            // is emptied and the same message is sent.
            Message msg = fragment.handler.obtainMessage();
            msg.what = 1;
            fragment.handler.sendMessage(msg);
        } catch (JSONException e) {
            Log.e(fragment.TAG, "" + e);
            fragment.orders = new ArrayList<OrderData>();
            Message msg = fragment.handler.obtainMessage();
            msg.what = 1;
            fragment.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Object o) {
        Log.i(fragment.TAG, "" + o);
        // Posts the ready message without touching orders, so the handler reads whatever list the
        // fragment already holds.
        fragment.handler.sendEmptyMessage(1);
    }
}
