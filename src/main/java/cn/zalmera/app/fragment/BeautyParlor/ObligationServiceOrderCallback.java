/*
 * Parses the unpaid service-order response into fragment.orders, keeping only type-1 orders, then
 * always posts message 1 to the fragment's handler, after success, a parse error or a request
 * error, so the handler can redraw the list.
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
 * 待付款服务订单 -- 请求订单数据回调
 */

class ObligationServiceOrderCallback implements ResponseCallback {
    final BPObligationServiceOrderFragment fragment;

    ObligationServiceOrderCallback(BPObligationServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseBody) {
        // Parse errors still notify the handler, so the dialog is closed.
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONArray("data");
            //产生OrderData集合
            Gson gson = new Gson();
            int length = jsonArray.length();
            // A new list is made on each success, so a refresh replaces the old orders instead of
            // appending duplicates.
            fragment.orders = new ArrayList<>();
            OrderData orderData;
            for (int i=0; i<length; i++) {
                // Each array element is turned back into JSON text and parsed by Gson one at a
                // time.
                orderData = gson.fromJson(jsonArray.getJSONObject(i).toString(), OrderData.class);
                // The request asks for unpaid orders (ispay=0); service orders (type 1) are kept.
                if (orderData.getOrdertype() == 1) {     //待付款
                    // Example: data with order types 1, 2 and 1 leaves two orders in the list.
                    fragment.orders.add(orderData);
                }
            }
            //通知界面更新
            Message msg = fragment.handler.obtainMessage();
            msg.what = 1;
            fragment.handler.sendMessage(msg);
        } catch (JSONException e) {
            // If parsing fails before the new list is created, the previous orders stay; if it
            // fails later, the rows added so far stay.
            notifyHandler();
        }
    }

    @Override
    public void onError(Object msg) {
        // Only logged under fragment.logTag; the user sees the outcome through the handler.
        Log.i(fragment.logTag, msg+"");
        notifyHandler();
    }

    private void notifyHandler() {
        // Guarantees the handler never reads a null list, since it calls orders.size().
        if (fragment.orders == null) {
            fragment.orders = new ArrayList<>();
        }
        // obtainMessage reuses a pooled Message bound to this handler.
        Message msg = fragment.handler.obtainMessage();
        msg.what = 1;
        fragment.handler.sendMessage(msg);
    }
}
