/*
 * Parses the order list response into OrderData objects and keeps only those whose ordertype is 0.
 * The kept orders are sent as message 1 to GoodsOrderReceiptHandler. Request errors and JSON parse
 * errors send an empty list in the same message instead.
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

class GoodsOrderReceiptCallback implements ResponseCallback {
    final GoodsOrderReceiptFragment fragment;

    @Override
    public void onError(Object obj) {
        // The error object is logged with the fragment's tag. The empty list that follows makes
        // the handler take its empty-state path.
        Log.i(fragment.tag, (new StringBuilder()).append("").append(obj).toString());
        fragment.handler.obtainMessage(1, new ArrayList<OrderData>()).sendToTarget();
    }

    GoodsOrderReceiptCallback(GoodsOrderReceiptFragment goodsorderreceiptfragment) {
        fragment = goodsorderreceiptfragment;
    }

    @Override
    public void onSuccess(String s) {
        Message message;
        try {
            JSONArray jsonarray = (new JSONObject(s)).getJSONObject("result").getJSONArray("data");
            Gson gson = new Gson();
            List list = new ArrayList();
            int j = jsonarray.length();
            for (int i = 0; i < j; i++) {
                OrderData orderdata = gson.fromJson(jsonarray.getJSONObject(i).toString(), OrderData.class);
                // Orders of any other type are dropped. A response that holds only other types
                // therefore gives an empty list and the empty-state view.
                if (orderdata.getOrdertype() == 0) {
                    list.add(orderdata);
                }
            }

            // On JSONException onError sends an empty list, so a running refresh spinner stops.
            message = fragment.handler.obtainMessage();
            message.what = 1;
            message.obj = list;
            fragment.handler.sendMessage(message);
        } catch (JSONException jsonexception) {
            onError(jsonexception);
        }
    }
}
