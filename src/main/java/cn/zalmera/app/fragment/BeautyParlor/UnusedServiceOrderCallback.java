/*
 * Builds the fragment's orderList of service orders still waiting to be used: ordertype 1, with
 * ispay, issend, isreceive and isevaluation all 0. A successful parse and a JSON failure both send
 * message 1 to the fragment's handler. On failure, orderList is only created if it was null. A
 * failed request is logged and sends nothing.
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
 * 待使用服务订单 -- 请求订单数据回调
 */

class UnusedServiceOrderCallback implements ResponseCallback {
    final BPUnusedServiceOrderFragment fragment;

    UnusedServiceOrderCallback(BPUnusedServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseBody) {
        // A malformed response keeps the list as it was, but the handler is still told.
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONArray("data");
            //产生OrderData集合
            Gson gson = new Gson();
            int length = jsonArray.length();
            // Replaced before filling, and any nonzero flag drops the order, so a paid order
            // (ispay 1) never appears in this list.
            fragment.orderList = new ArrayList<>();
            OrderData orderData;
            for (int i=0; i<length; i++) {
                orderData = gson.fromJson(jsonArray.getJSONObject(i).toString(), OrderData.class);
                if (orderData.getOrdertype() == 1 &&
                        orderData.getIspay() == 0 &&
                        orderData.getIssend() == 0 &&
                        orderData.getIsreceive() == 0 &&
                        orderData.getIsevaluation() == 0) {     //未付款、未送货、未体验、未评价。
                    fragment.orderList.add(orderData);
                }
            }
            //通知界面更新
            Message msg = fragment.handler.obtainMessage();
            msg.what = 1;
            fragment.handler.sendMessage(msg);
        } catch (JSONException e) {
            // Keeps the list non-null whenever message 1 is sent, even when the first load fails.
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
