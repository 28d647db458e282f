/*
 * Parses the ticket list reply into a new activity.ticketList, then posts 279 so the handler
 * refreshes the ticket views. Tickets are read from result.data, first from the smallpicgroup
 * array and then from bigpicgroup. Gson maps each element to a TicketBean.
 */
package cn.zalmera.app.activity;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.beans.TicketBean;
import cn.zalmera.app.net.ResponseCallback;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShoppingMallTicketListCallback implements ResponseCallback {

    final ShoppingMallActivity activity;

    ShoppingMallTicketListCallback(ShoppingMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String obj) {
        try {
            // The list is replaced before parsing begins. A JSONException part way through leaves
            // a partial list, and 279 is not sent.
            activity.ticketList = new ArrayList<>();
            JSONObject json = new JSONObject(obj);
            JSONObject result = json.getJSONObject("result");
            JSONObject data = result.getJSONObject("data");
            JSONArray smallpicgroup = data.getJSONArray("smallpicgroup");//读取并解析现金券列表
            JSONObject jsonObject = null;
            Gson gson = new Gson();
            TicketBean ticketBean;
            for (int i = 0; i < smallpicgroup.length(); i++) {
                jsonObject = smallpicgroup.getJSONObject(i);
                ticketBean = gson.fromJson(jsonObject.toString(), TicketBean.class);
                activity.ticketList.add(ticketBean);
            }
            // bigpicgroup entries are appended after every smallpicgroup entry, so the list holds
            // all of the first array and then all of the second.
            JSONArray bigpicgroup = data.getJSONArray("bigpicgroup");//读取并解析现金券列表
            for (int i = 0; i < bigpicgroup.length(); i++) {
                jsonObject = bigpicgroup.getJSONObject(i);
                ticketBean = gson.fromJson(jsonObject.toString(), TicketBean.class);
                activity.ticketList.add(ticketBean);
            }

            Log.i("----","post11 tickbeanlist==" + activity.ticketList);
            Message msg = activity.messageHandler.obtainMessage();
            msg.what = 279;
            activity.messageHandler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are ignored: ticketList keeps its previous contents and no message is posted.
     */
    @Override
    public void onError(Object obj) {

    }
}
