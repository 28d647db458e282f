/*
 * Reports the outcome of a request for the ticket it was created with. The response's
 * result.message is compared with a fixed success text, and the ticket is posted to HomeFragment's
 * handler as code 305, with arg1 set to 0 on a match and 1 otherwise. JSON errors and failed
 * requests send nothing.
 */
package cn.zalmera.app.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.zalmera.app.beans.TicketBean;

import org.json.JSONException;
import org.json.JSONObject;

class TicketExchangeCallback implements cn.zalmera.app.net.ResponseCallback {
    final HomeFragment fragment;
    final TicketBean ticket;

    TicketExchangeCallback(HomeFragment fragment, TicketBean ticket) {
        this.fragment = fragment;
        this.ticket = ticket;
    }

    @Override
    public void onSuccess(String result) {
        try {
            Message msg = Message.obtain();
            JSONObject root = new JSONObject(result);
            String message = root.getJSONObject("result").getString("message");
            msg.what = 305;
            msg.obj = ticket;
            msg.arg1 = TextUtils.equals("提交成功", message) ? 0 : 1;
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
