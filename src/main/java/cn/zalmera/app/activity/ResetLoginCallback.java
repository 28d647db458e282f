/*
 * Handles the automatic login sent after a password reset. A network error posts 292, and a parsed
 * response posts its result object as message 293 to the reset screen's handler.
 */
package cn.zalmera.app.activity;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ResetLoginCallback implements ResponseCallback {
	/**
	 * Kept only to reach handler.activity.handler, where the messages are posted.
	 */
	final ResetPasswordHandler handler;
	ResetLoginCallback(ResetPasswordHandler handler){
		this.handler = handler;
	}
	@Override
	public void onError(Object msg) {
		Log.i("ResetActivity", msg + "");
		handler.activity.handler.sendEmptyMessage(292);
	}

	@Override
	public void onSuccess(String result) {
		Log.i("ResetActivity", result + "");
		try {
			JSONObject jgr = new JSONObject(result);
			JSONObject jresult = (JSONObject) jgr.get("result");
			Message msg = handler.activity.handler.obtainMessage();
			msg.obj = jresult;
			msg.what = 293;
			handler.activity.handler.sendMessage(msg);
		} catch (JSONException e) {
			// A body that is not JSON or has no result is only logged, so no message is posted and
			// the screen gets no reply.
			e.printStackTrace();
		}

	}

}
