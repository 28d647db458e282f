/*
 * Builds the fragment's ticketlist from the ticket response and posts 279 so ShopHandler refreshes
 * the ticket views. The list is replaced before parsing, so a malformed response leaves it empty
 * or partly filled and posts nothing; network errors are ignored.
 */
package cn.zalmera.app.fragment;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.beans.TicketBean;
import cn.zalmera.app.net.ResponseCallback;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShopTicketCallback implements ResponseCallback {
    final ShopFragment fragment;

    ShopTicketCallback(ShopFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onSuccess(String res) {
        try {
            // A new list is assigned on every response, so the views are never shown tickets from
            // two different responses mixed together.
            fragment.ticketlist = new ArrayList<>();
            JSONObject resultObject = new JSONObject(res);
            JSONObject orderObject = resultObject.getJSONObject("result");
            JSONObject dataObject = orderObject.getJSONObject("data");
            JSONArray url_listArr = dataObject.getJSONArray("smallpicgroup");
            Gson gson = new Gson();
            for (int i = 0; i < url_listArr.length(); i++) {
                TicketBean tb = gson.fromJson(url_listArr.getJSONObject(i).toString(), TicketBean.class);
                fragment.ticketlist.add(tb);

            }

            // Big-picture tickets are appended after the small ones, so their positions in
            // ticketlist begin at the size of smallpicgroup: with 3 small and 2 big tickets, the
            // big ones sit at positions 3 and 4.
            JSONArray url_listArr_big = dataObject.getJSONArray("bigpicgroup");
            for (int i = 0; i < url_listArr_big.length(); i++) {
                TicketBean tb1 = gson.fromJson(url_listArr_big.getJSONObject(i).toString(), TicketBean.class);
                fragment.ticketlist.add(tb1);

            }
            Log.i("----", "post11 tickbeanlist==" + String.valueOf(fragment.ticketlist));

            Message message = fragment.handler.obtainMessage();
            message.what = 279;
            fragment.handler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {

    }
}
