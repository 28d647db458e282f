/*
 * Builds the order list for AllGoodsOrderFragment. Every entry of result.data is parsed with Gson,
 * entries with ordertype 0 are kept, and the list is wrapped in an OrderInfo sent to uiHandler as
 * code 1. Request errors and JSON errors also send code 1, with an empty list, so the fragment
 * still gets a message it can render.
 */
package cn.zalmera.app.fragment;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.beans.OrderInfo;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderListCallback implements cn.zalmera.app.net.ResponseCallback {
    final AllGoodsOrderFragment fragment;

    OrderListCallback(AllGoodsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.logDebug("allgoodsorder post===" + result);
        try {
            JSONObject root = new JSONObject(result);
            JSONArray data = root.getJSONObject("result").getJSONArray("data");
            OrderInfo orderInfo = new OrderInfo();
            Gson gson = new Gson();
            List<OrderData> filtered = new ArrayList<>();
            for (int i = 0, n = data.length(); i < n; i++) {
                JSONObject item = data.getJSONObject(i);
                OrderData orderData = gson.fromJson(item.toString(), OrderData.class);
                // Orders of any other type, such as ordertype 1, are left out.
                if (orderData.getOrdertype() == 0) {
                    filtered.add(orderData);
                }
            }
            orderInfo.setData(filtered);
            Message msg = fragment.uiHandler.obtainMessage();
            msg.what = 1;
            msg.obj = orderInfo;
            fragment.uiHandler.sendMessage(msg);
        } catch (JSONException e) {
            // A malformed body goes through onError, so it is logged and turned into the same
            // empty OrderInfo.
            onError(e);
        }
    }

    @Override
    public void onError(Object error) {
        Log.i(fragment.TAG, "" + error);
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setData(new ArrayList<OrderData>());
        fragment.uiHandler.obtainMessage(1, orderInfo).sendToTarget();
    }
}
