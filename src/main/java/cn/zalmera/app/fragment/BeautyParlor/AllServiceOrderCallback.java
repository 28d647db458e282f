/*
 * Turns the service-order response into the fragment's orders list, keeping only orders with
 * ordertype 1 and paykind 0. It then sends message 1 to the fragment's handler, which builds or
 * updates the list view. A JSON error also ends in message 1, after making sure orders is not
 * null. A failed request is only logged and sends no message.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.os.Message;

import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部服务订单 -- 请求订单数据回调
 */

class AllServiceOrderCallback implements ResponseCallback {
    final BPAllServiceOrderFragment fragment;

    AllServiceOrderCallback(BPAllServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseBody) {
        // Malformed JSON leaves the list as it was, but the views are still notified.
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONArray("data");
            //产生OrderData集合
            Gson gson = new Gson();
            int length = jsonArray.length();
            // Replaced before the loop, so an empty data array yields an empty list and the
            // handler's size check sees 0.
            fragment.orders = new ArrayList<>();
            OrderData orderData;
            for (int i=0; i<length; i++) {
                orderData = gson.fromJson(jsonArray.getJSONObject(i).toString(), OrderData.class);
                if (orderData.getOrdertype() == 1 && orderData.getPaykind() == 0) {
                    fragment.orders.add(orderData);
                }
            }
            //通知界面更新
            Message msg = fragment.handler.obtainMessage();
            msg.what = 1;
            fragment.handler.sendMessage(msg);
        } catch (JSONException e) {
            LogUtil.d(fragment.logTag, e + "");
            // The handler calls size() on orders when not refreshing, so a null list here would
            // throw on a first failed load.
            if (fragment.orders == null) {
                fragment.orders = new ArrayList<>();
            }
            Message msg = fragment.handler.obtainMessage();
            msg.what = 1;
            fragment.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Object msg) {
        //TODO 错误处理
        LogUtil.d(fragment.logTag, msg+"");
    }
}
