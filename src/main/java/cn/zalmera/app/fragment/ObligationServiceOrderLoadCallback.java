/*
 * Parses the pending service order response and always posts message 1 to the fragment's handler,
 * whether parsing succeeds, the JSON is malformed or the request fails.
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

class ObligationServiceOrderLoadCallback implements ResponseCallback {
    final ObligationServiceOrderFragment fragment;

    ObligationServiceOrderLoadCallback(ObligationServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Object obj) {
        // The error is only logged, but message 1 still goes out so the spinner and loading dialog
        // close.
        Log.i(fragment.TAG, obj + "");
        finishLoading();
    }

    /**
     * Makes sure orders is non-null before posting, because the handler reads its size.
     */
    private void finishLoading() {
        if (fragment.orders == null) {
            fragment.orders = new ArrayList<OrderData>();
        }
        Message msg = fragment.handler.obtainMessage();
        msg.what = 1;
        fragment.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONObject("result")
                    .getJSONArray("data");
            Gson gson = new Gson();
            OrderData order;
            // A fresh list replaces the previous orders. If parsing fails after this point,
            // finishLoading keeps the orders read so far. If it fails before, while reading result
            // or data, the old list is kept, or an empty one if there was none.
            fragment.orders = new ArrayList<OrderData>();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                // Each element is turned back into a string and mapped by Gson onto OrderData.
                order = gson.fromJson(o.toString(), OrderData.class);
                // Keeps only order type 1 (paid at the salon or online) with every status flag still 0.
                if (order.getOrdertype()==1&& order.getIspay() == 0
                        && order.getIssend() == 0 && order.getIsreceive() == 0
                        && order.getIsevaluation() == 0) {

                    fragment.orders.add(order);
                }

            }
            Message msg = fragment.handler.obtainMessage();
            msg.what = 1;
            fragment.handler.sendMessage(msg);
        } catch (JSONException e) {
            Log.i(fragment.TAG, e + "");
            finishLoading();
        }
    }
}
