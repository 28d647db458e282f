/*
 * Turns the ticket-submit response into a code 305 message that carries the ticket bean to
 * CashTicketHandler.
 */
package cn.zalmera.app.activity;

import android.os.Message;

import cn.zalmera.app.beans.TicketBean;
import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class TicketUseCallback implements ResponseCallback {
    final CashTicketActivity activity;
    final TicketBean bean;

    TicketUseCallback(CashTicketActivity activity, TicketBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSuccess(String value) {
        try {
            Message msg = Message.obtain();
            JSONObject jsonObject = new JSONObject(value);
            JSONObject jsonRes = jsonObject.getJSONObject("result");
            String message = jsonRes.getString("message");
            msg.what = 305;
            msg.obj = bean;
            // Only an exact match with the server's success text (submitted successfully) gives
            // arg1 0; any other message, even a different wording, gives 1.
            if ("提交成功".equals(message)) msg.arg1 = 0;
            else msg.arg1 = 1;
            activity.handler.sendMessage(msg);
        } catch (JSONException e) {
            // Malformed JSON or a missing result or message key sends nothing, and onError does
            // nothing either, so no dialog appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object resultCode) {

    }

}
