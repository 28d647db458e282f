/*
 * Fetches all orders, keeps those that pass the filter below, and posts them to ObligationHandler
 * as code 1 in a fresh Message. A parse failure or request error only ends the refresh spinner, so
 * the list already on screen stays.
 */
package cn.zalmera.app.fragment;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ObligationOrderCallback implements cn.zalmera.app.net.ResponseCallback {
    final ObligationGoodsOrderFragment fragment;

    ObligationOrderCallback(ObligationGoodsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.log(result);
        try {
            JSONObject root = new JSONObject(result);
            // result.data must be an array here; if it is an object or missing, a JSONException is
            // thrown and the catch below handles it.
            JSONArray data = root.getJSONObject("result").getJSONArray("data");
            Gson gson = new Gson();
            List<OrderData> filtered = new ArrayList<>();
            for (int i = 0, n = data.length(); i < n; i++) {
                JSONObject item = data.getJSONObject(i);
                OrderData orderData = gson.fromJson(item.toString(), OrderData.class);
                // keep goods orders that have not been paid, sent, received or evaluated
                if (orderData.getOrdertype() == 0 && orderData.getIspay() == 0 && orderData.getIssend() == 0 && orderData.getIsreceive() == 0 && orderData.getIsevaluation() == 0) {
                    filtered.add(orderData);
                }
            }
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = filtered;
            fragment.handler.sendMessage(msg);
        } catch (JSONException ignored) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(Object error) {
        Log.i(fragment.TAG, "" + error);
        fragment.refreshLayout.setRefreshing(false);
    }
}
