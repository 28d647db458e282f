/*
 * Parses the vendor order list reply for BPToEvaluateServiceOrderFragment into a fresh orderList
 * and sends message 1 to its handler.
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
 * 服务订单--待评价回调函数
 */
class ServiceOrderCallback implements ResponseCallback {
    final BPToEvaluateServiceOrderFragment fragment;

    ServiceOrderCallback(BPToEvaluateServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError( Object error) {
        // Errors are only logged; no message reaches the handler, so a loading dialog shown in
        // onCreate is not dismissed on this path.
        Log.i(fragment.logTag, "" + error);
    }

    @Override
    public void onSuccess( String content) {
        JSONObject j = null;
        try {
            j = new JSONObject(content);
            // The data comes from result.data. On a JSONException the handler is still told.
            JSONArray data = j.getJSONObject("result").getJSONArray("data");

            Gson gson = new Gson();
            // Replaced before the loop, so a failure on a later element leaves the orders parsed
            // so far, and that partial list is displayed.
            fragment.orderList = new ArrayList<OrderData>();//创建list对象
            for (int i = 0, count = data.length(); i < count; i++) {
                String json = data.getJSONObject(i).toString();
                OrderData orderData = gson.fromJson(json, OrderData.class);
                //待评价-服务订单
                if (orderData.getOrdertype() == 1) {
                    //服务订单已使用
                    if (orderData.getIsreceive() == 1) {
                        //服务订单待评价
                        if (orderData.getIsevaluation() == 0) {
                            fragment.orderList.add(orderData);
                        }
                    }
                }
            }

            // obtainMessage takes a Message from the shared pool; with only what set, this has the
            // same effect as sendEmptyMessage(1).
            Message msg = fragment.handler.obtainMessage();
            msg.what = 1;//消息的抬头
            fragment.handler.sendMessage(msg);//向handler发送消息
        } catch (JSONException e) {
            // If parsing fails before the new list is made, the old list is kept; it is created
            // empty only when none existed, so the handler can call size().
            if (fragment.orderList == null) {
                fragment.orderList = new ArrayList<>();
            }
            fragment.handler.sendEmptyMessage(1);
        }
    }
}
