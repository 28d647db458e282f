/*
 * Handles the password reset request. An error posts 292, and a parsed response posts its result
 * object as message 290, where the handler reads resultcode and message.
 */
package cn.zalmera.app.activity;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ResetRequestCallback implements ResponseCallback {
	
	final ResetActivity activity;
	ResetRequestCallback(ResetActivity act){
		this.activity = act;
	}
	@Override
	public void onError(Object msg) {
		activity.handler.sendEmptyMessage(292);
	}

	@Override
	public void onSuccess(String result) {
		Log.i("ResetActivity", result + "");
		try {
			JSONObject jgr = new JSONObject(result);
			JSONObject jresult = (JSONObject) jgr.get("result");
			Message msg = activity.handler.obtainMessage();
			msg.what = 290;
			msg.obj = jresult;
			activity.handler.sendMessage(msg);
		} catch (JSONException e) {
			// A body that is not JSON or has no result is only logged and nothing is posted, so
			// the screen shows no reply.
			e.printStackTrace();
		}

	}

}
