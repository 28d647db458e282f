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
            // The list is replaced on each response; orders of type 1 with paykind 0 are kept.
            fragment.orders = new ArrayList<>();
            for (int i = 0, length = data.length(); i < length; i++) {
                JSONObject orderDataJSONObject = data.getJSONObject(i);
                OrderData orderData = gson.fromJson(orderDataJSONObject.toString(), OrderData.class);
                if (orderData.getOrdertype() == 1
                        && orderData.getPaykind() == 0) {
                    fragment.orders.add(orderData);
                }
            }
            // What 1 is sent only if the whole JSON parsed; a JSONException is dropped silently.
            Message msg = fragment.uiHandler.obtainMessage();
            msg.what = 1;
            fragment.uiHandler.sendMessage(msg);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onError(Object o) {
        Log.i(fragment.TAG, "" + o);
    }
}
