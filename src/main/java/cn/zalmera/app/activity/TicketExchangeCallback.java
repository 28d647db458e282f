/*
 * Turns the ticket exchange reply into message 280 for the shop handler, with the exchanged ticket
 * in obj and the outcome in arg1.
 */
package cn.zalmera.app.activity;

import android.os.Message;

import cn.zalmera.app.beans.TicketBean;
import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class TicketExchangeCallback implements ResponseCallback {

    final ShoppingMallActivity activity;
    final TicketBean ticket;

    TicketExchangeCallback(ShoppingMallActivity activity, TicketBean ticket) {
        this.activity = activity;
        this.ticket = ticket;
    }

    @Override
    public void onSuccess(String obj) {
        try {
            Message msg = Message.obtain();
            JSONObject json = new JSONObject(obj);
            JSONObject result = json.getJSONObject("result");
            String rec = result.getString("message");
            msg.what = 280;
            msg.obj = ticket;
            // arg1 is 0 only when result.message equals the success text exactly; any other
            // message gives 1. A missing field or bad JSON posts nothing.
            if ("提交成功".equals(rec)) {
                msg.arg1 = 0;
            } else {
                msg.arg1 = 1;
            }
            activity.messageHandler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request posts no message, so confirmTicketPurchase is not called.
     */
    @Override
    public void onError(Object obj) {

    }
}
