/*
 * Loads completed service orders, keeping only entries with ordertype 1 and isevaluation 1. It
 * stores them in the fragment's orders list and sends message 1 to the fragment's handler. A JSON
 * error and a failed request both go through notifyFinished, which also sends message 1, so every
 * outcome reaches the handler and updates the view.
 */
package cn.zalmera.app.fragment.BeautyParlor;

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
 * 已完成服务订单 -- 请求订单数据回调
 */

class CompletedServiceOrderCallback implements ResponseCallback {
    final BPCompletedServiceOrderFragment fragment;

    CompletedServiceOrderCallback(BPCompletedServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseBody) {
        // On a parse error the handler is still told, so the dialog is closed.
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONArray("data");
            //产生OrderData集合
            Gson gson = new Gson();
            int length = jsonArray.length();
            // A new list is made for each successful parse; an empty data array gives an empty
            // list and, outside a pull refresh, the empty-state view.
            fragment.orders = new ArrayList<>();
            OrderData orderData;
            for (int i=0; i<length; i++) {
                orderData = gson.fromJson(jsonArray.getJSONObject(i).toString(), OrderData.class);
                if (orderData.getOrdertype() == 1 &&
                        orderData.getIsevaluation() == 1) {     //已体验、已评论。
                    fragment.orders.add(orderData);
                }
            }
            //通知界面更新
            Message msg = fragment.handler.obtainMessage();
            msg.what = 1;
            fragment.handler.sendMessage(msg);
        } catch (JSONException e) {
            Log.i(fragment.logTag, e + "");
            notifyFinished();
        }
    }

    @Override
    public void onError(Object msg) {
        Log.i(fragment.logTag, msg+"");
        notifyFinished();
    }

    /**
     * Ensures orders is non-null before messaging, because the handler calls size() on it; a list
     * from an earlier load is kept and shown again.
     */
    private void notifyFinished() {
        if (fragment.orders == null) {
            fragment.orders = new ArrayList<>();
        }
        // obtainMessage takes a pooled Message already targeted at this handler.
        Message message = fragment.handler.obtainMessage();
        message.what = 1;
        fragment.handler.sendMessage(message);
    }
}
