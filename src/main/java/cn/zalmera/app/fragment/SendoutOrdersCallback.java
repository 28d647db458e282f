/*
 * Turns the order-list response into OrderData objects, keeps only those with ordertype 0, and
 * posts the kept list to the fragment's uiHandler as message 1. A network error or a malformed
 * response posts an empty list instead, so the handler always receives a list and can end its
 * refresh state.
 */
package cn.zalmera.app.fragment;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.ResponseCallback;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SendoutOrdersCallback implements ResponseCallback {
    final SendoutGoodsOrderFragment fragment;

    SendoutOrdersCallback(SendoutGoodsOrderFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onSuccess(String res) {
        try {
            JSONObject resultObject = new JSONObject(res);
            JSONObject dataObject = resultObject.getJSONObject("result");
            JSONArray jsonArray = dataObject.getJSONArray("data");

            List<OrderData> sendoutOrdersList = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0, count = jsonArray.length(); i < count; i++) {
                OrderData orderData = gson.fromJson(jsonArray.getJSONObject(i).toString(),
                        OrderData.class);
                // Orders of any other type are dropped: types 0, 1 and 0 give a two-item list.
                if (orderData.getOrdertype() == 0) {
                    sendoutOrdersList.add(orderData);
                }
            }
            Message message = fragment.uiHandler.obtainMessage();
            message.what = 1;
            message.obj = sendoutOrdersList;
            fragment.uiHandler.sendMessage(message);
        } catch (JSONException e) {
            // Routed through onError so that parse failures and network failures reach the UI in
            // the same way.
            onError(e);
        }
    }

    @Override
    public void onError(Object error) {
        Log.i(fragment.tag, error + "");
        fragment.uiHandler.obtainMessage(1, new ArrayList<OrderData>()).sendToTarget();
    }
}
