/*
 * Reads the ticket-claim response and posts message 280 to ShopFragment's handler, with the ticket
 * as obj and arg1 set to 0 when the server message equals 提交成功, or to 1 for any other message. A
 * response lacking result or message posts nothing.
 */
package cn.zalmera.app.fragment;

import android.os.Message;

import cn.zalmera.app.beans.TicketBean;
import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class TicketSubmitCallback implements ResponseCallback {

	final ShopFragment fragment;
	final TicketBean ticket;

	TicketSubmitCallback(ShopFragment fragment, TicketBean ticket) {
		this.fragment = fragment;
		this.ticket = ticket;
	}

	@Override
	public void onError(Object e) {

	}

	@Override
	public void onSuccess(String result) {
		LogUtil.log(result);
		try {
			JSONObject json = new JSONObject(result);
			JSONObject subobj = json.getJSONObject("result");
			String info = subobj.getString("message");
			Message msg = Message.obtain();
			msg.what = 280;
			msg.obj = ticket;
			if ("提交成功".equals(info))
				msg.arg1 = 0;
			else
				msg.arg1 = 1;
			fragment.handler.sendMessage(msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
