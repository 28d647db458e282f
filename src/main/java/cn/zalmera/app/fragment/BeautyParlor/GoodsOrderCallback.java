/*
 * Parses the vendor order list reply for BPToEvaluateGoodsOrderFragment into a fresh orderList and
 * sends message 1 to the fragment's handler.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.util.Log;

import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *美容院已消费订单回调
 */
class GoodsOrderCallback implements ResponseCallback {
    final BPToEvaluateGoodsOrderFragment fragment;

    GoodsOrderCallback(BPToEvaluateGoodsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError( Object error) {
        // Errors are only logged; the handler is not told, so the views keep whatever state they
        // had.
        Log.i(fragment.logTag, "" + error);
    }

    @Override
    public void onSuccess( String content) {
        LogUtil.log("美容院商品订单待评价values==" + content);
        try {
            JSONObject j = new JSONObject(content);
            // The reply must have the shape {result:{data:[...]}}; a missing key throws
            // JSONException before orderList is replaced.
            JSONArray data = j.getJSONObject("result").getJSONArray("data");

            Gson gson = new Gson();
            // Assigned before the loop, so a JSONException on a later element leaves the orders
            // parsed so far, and that partial list is shown.
            fragment.orderList = new ArrayList<OrderData>();//创建list集合

            for (int i = 0, count = data.length(); i < count; i++) {
                String json = data.getJSONObject(i).toString();
                OrderData orderData = gson.fromJson/* 转化对象*/(json, OrderData.class);
                //订单 已消费 待评价
                if (orderData.getOrdertype() == 0) {
                    if (orderData.getIsreceive() == 1) {
                        if (orderData.getIsevaluation() == 0) {
                            fragment.orderList.add(orderData);
                        }
                    }
                }
            }
                LogUtil.log("orderData==" + fragment.orderList);
                // This is sent even for an empty list, so the handler can show the empty hint.
                fragment.handler.sendEmptyMessage(1);//向handler发送消息
        } catch (JSONException e) {
            // After an early failure the previous list stays; an empty one is made only when none
            // exists, so orderList is not null when message 1 is sent.
            if (fragment.orderList == null) {
                fragment.orderList = new ArrayList<>();
            }
            fragment.handler.sendEmptyMessage(1);
        }
    }
}
