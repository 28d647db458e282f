/*
 * Fills the wait-pay fragment's orderList with goods orders not yet paid, where ordertype, ispay,
 * paykind, issend, isreceive and isevaluation must all be 0. A successful parse and a JSON failure
 * both send message 1 to the fragment's handler, which shows the list or the empty view. A failed
 * request is only logged.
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
 * 待付款 -- 请求订单数据回调
 */

class WaitPayCallback implements ResponseCallback {
    final BPWaitPayFragment fragment;

    WaitPayCallback(BPWaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseBody) {
        // A parse failure is logged and the handler is notified; the shown list is kept.
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONArray("data");
            //产生OrderData集合
            Gson gson = new Gson();
            int length = jsonArray.length();
            // A new list is made for each parse, and one nonzero field excludes an order; for
            // example paykind 1 with every other field 0 is dropped.
            fragment.orderList = new ArrayList<>();
            OrderData orderData;
            for (int i=0; i<length; i++) {
                orderData = gson.fromJson(jsonArray.getJSONObject(i).toString(), OrderData.class);
                if (orderData.getOrdertype() == 0 &&
                        orderData.getIspay() == 0 &&
                        orderData.getPaykind() == 0 &&
                        orderData.getIssend() == 0 &&
                        orderData.getIsreceive() == 0 &&
                        orderData.getIsevaluation() == 0) {     //未付款、未送货、未体验、未评价。
                    fragment.orderList.add(orderData);
                }
            }
            //通知界面更新
            fragment.handler.sendEmptyMessage(1);
        } catch (JSONException e) {
            Log.e(fragment.logTag, "parse order data failed", e);
            // WaitPayHandler calls orderList.size() outside a refresh, so a null list here would
            // throw; an existing list is kept.
            if (fragment.orderList == null) {
                fragment.orderList = new ArrayList<>();
            }
            fragment.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onError(Object msg) {
        //TODO 错误处理
        Log.i(fragment.logTag, msg+"");
    }
}
