/*
 * Parses the order-list response for the all-goods-orders screen into OrderData objects. It keeps
 * only entries with ordertype 0, stores them in the fragment's orders field and then messages the
 * fragment's handler. A full parse sends message 1, while a JSON error or a failed request sends
 * message 273, so the handler can tell the outcomes apart.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.util.Log;

import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.ResponseCallback;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部商品订单 -- 请求订单数据回调
 */

class AllGoodsOrderCallback implements ResponseCallback {
    /**
     * Fragment whose orders field is replaced and whose handler is messaged on every outcome.
     */
    final BPAllGoodsOrderFragment fragment;

    AllGoodsOrderCallback(BPAllGoodsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseBody) {
        Log.i("----", "allgoodsorder post==="+responseBody);
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONArray("data");
            //产生OrderData集合
            Gson gson = new Gson();
            int length = jsonArray.length();
            // A fresh list replaces the old one before filling, so orders from an earlier load
            // never carry over; an empty data array gives an empty list.
            fragment.orders = new ArrayList<>();
            OrderData orderData;
            for (int i=0; i<length; i++) {
                // Each element is turned back into a JSON string so Gson can map it onto
                // OrderData.
                orderData = gson.fromJson(jsonArray.getJSONObject(i).toString(), OrderData.class);
                /** 类型要求：商品订单 */
                if (orderData.getOrdertype() == 0) {
                    fragment.orders.add(orderData);
                }
            }
            //通知界面更新
            fragment.handler.sendEmptyMessage(1);
        } catch (JSONException e) {
            fragment.handler.sendEmptyMessage(273);
        }
    }

    @Override
    public void onError(Object msg) {
        //TODO 请求错误
        Log.i(fragment.logTag, msg+"");
        fragment.handler.sendEmptyMessage(273);
    }
}
