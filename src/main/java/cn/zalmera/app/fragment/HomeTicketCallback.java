/*
 * Turns the ticket response into TicketBean objects for the home fragment. onSuccess replaces
 * fragment.cashTickets with a new list, fills it first from result.data.smallpicgroup and then
 * from bigpicgroup, logs it, and posts code 3 to the fragment's handler, where the list is
 * consumed. Request errors are only logged.
 */
package cn.zalmera.app.fragment;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.beans.TicketBean;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeTicketCallback implements cn.zalmera.app.net.ResponseCallback {
    final HomeFragment fragment;

    HomeTicketCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        try {
            // The new list is swapped in before parsing starts, so if a JSONException stops the
            // loops the fragment keeps a partly filled list and no message is sent.
            fragment.cashTickets = new ArrayList<>();
            JSONObject root = new JSONObject(result);
            JSONObject data = root.getJSONObject("result").getJSONObject("data");
            JSONArray smallGroup = data.getJSONArray("smallpicgroup");
            Gson gson = new Gson();
            for (int i = 0; i < smallGroup.length(); i++) {
                JSONObject ticketJson = smallGroup.getJSONObject(i);
                TicketBean ticket = gson.fromJson(ticketJson.toString(), TicketBean.class);
                fragment.cashTickets.add(ticket);
            }
            // Big-group tickets follow the small ones. For example, 2 small and 3 big tickets end
            // up at indices 0-1 and then 2-4 in cashTickets.
            JSONArray bigGroup = data.getJSONArray("bigpicgroup");
            for (int j = 0; j < bigGroup.length(); j++) {
                JSONObject ticketJson = bigGroup.getJSONObject(j);
                TicketBean ticket = gson.fromJson(ticketJson.toString(), TicketBean.class);
                fragment.cashTickets.add(ticket);
            }
            android.util.Log.i("----", "post11 tickbeanlist==" + String.valueOf(fragment.cashTickets));
            Message msg = fragment.handler.obtainMessage();
            msg.what = 3;
            fragment.handler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object error) {
        Log.i(fragment.className, "" + error);
    }
}
