/*
 * Reads the coupon tickets and point limits that the server returns for an order, then passes them
 * to GoodsPayActivity's handler as message 305.
 */
package cn.zalmera.app.activity;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.beans.TicketBean;
import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TicketListCallback implements ResponseCallback {
    final GoodsPayActivity activity;

    TicketListCallback(GoodsPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object errorInfo) {
        Log.i(this.activity.tag, "" + errorInfo);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObj = new JSONObject(result);
            // The "ticket" array is required: if it, "result" or "data" is missing, JSONException
            // skips everything and no message is sent. The two point values default to 0 when
            // absent.
            JSONArray array = jsonObj.getJSONObject("result").getJSONObject("data").getJSONArray("ticket");
            int membercanusepoint = jsonObj.getJSONObject("result").getJSONObject("data").optInt("membercanusepoint",0);
            int goodscanusepoint = jsonObj.getJSONObject("result").getJSONObject("data").optInt("goodscanusepoint",0);
            LogUtil.log(result);
            LogUtil.log("membercanusepoint"+membercanusepoint+" , goodscanusepoint"+goodscanusepoint);
            Gson gson = new Gson();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                TicketBean ticket = (TicketBean) gson.fromJson(array.getJSONObject(i).toString(), TicketBean.class);
                // Tickets are appended to whatever activity.tickets already holds, and the message
                // carries the list itself, not a copy.
                this.activity.tickets.add(ticket);
            }
            Log.i("----", "myfragment ticketList==" + String.valueOf(this.activity.tickets));
            Message message = Message.obtain();
            message.what = 305;
            message.obj = this.activity.tickets;
            // arg1 carries membercanusepoint and arg2 carries goodscanusepoint, so the receiver
            // gets both integers without unpacking obj.
            message.arg1=membercanusepoint;
            message.arg2 = goodscanusepoint;
            this.activity.handler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
