/*
 * Parses the order list response into OrderData objects with Gson and keeps only the completed
 * ones, which it stores in the fragment's orders field. In every outcome it then posts 0x01
 * through the fragment's handler, which redraws the list or the empty notice.
 */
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

class CompletedOrderResponseCallback implements ResponseCallback {
    final CompletedServiceOrderFragment completedFragment;

    CompletedOrderResponseCallback(CompletedServiceOrderFragment completedFragment) {
        this.completedFragment = completedFragment;
    }

    //请求返回信息的处理
    @Override
    public void onSuccess(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            JSONArray data = jsonObject.getJSONObject("result").getJSONArray("data");
            Gson gson = new Gson();
            // A new list replaces orders before parsing, so earlier results never mix with this
            // one. If a later element fails to parse, the partial list stays.
            completedFragment.orders = new ArrayList<>();
            int total = data.length();
            for (int i = 0; i < total; i++) {
                OrderData orderData = gson.fromJson(data.getJSONObject(i).toString(), OrderData.class);
                // Only orders with ordertype 1, paykind 0 and isevaluation 1 are kept. For
                // example, an order with ordertype 1 and paykind 0 but isevaluation 0 is dropped.
                if (orderData.getOrdertype() == 1 && orderData.getPaykind() == 0
                        && orderData.getIsevaluation() == 1) {
                    completedFragment.orders.add(orderData);
                }
            }
            Message message = completedFragment.handler.obtainMessage();
            message.what = 0x01;
            completedFragment.handler.sendMessage(message);
        } catch (JSONException e) {
            Log.i(completedFragment.tag, "" + e);
            notifyRefresh();
        }
    }

    @Override
    public void onError(Object error) {
        Log.i(completedFragment.tag, "" + error);
        notifyRefresh();
    }

    /**
     * Creates an empty list only if none exists yet, so after a failed refresh the previous orders
     * are shown again and the spinner and dialog are still cleared.
     */
    private void notifyRefresh() {
        if (completedFragment.orders == null) {
            completedFragment.orders = new ArrayList<>();
        }
        Message message = completedFragment.handler.obtainMessage();
        message.what = 0x01;
        completedFragment.handler.sendMessage(message);
    }
}
