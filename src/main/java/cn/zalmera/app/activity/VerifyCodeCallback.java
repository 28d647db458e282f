/*
 * Handles the verification-code request. A parsed response posts its resultcode as message 17 to
 * the reset screen's handler, which shows a toast for 0 and for 1. A network error is only logged.
 */
package cn.zalmera.app.activity;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCodeCallback implements ResponseCallback {
	final ResetActivity activity;
	VerifyCodeCallback(ResetActivity activity){
		this.activity = activity;
	}
	@Override
	public void onError(Object msg) {
		Log.i("ResetActivity", msg + "");
	}

	@Override
	public void onSuccess(String result) {
		Log.i("ResetActivity", result + "");
		try {
			JSONObject jgr = new JSONObject(result);
			JSONObject jresult = (JSONObject) jgr.get("result");
			// A missing result or resultcode throws JSONException, so nothing is posted; the cast
			// needs an Integer.
			int resultCode = (Integer) jresult.get("resultcode");
			Message msg = activity.handler.obtainMessage();
			msg.what = 17;
			msg.obj = resultCode;
			activity.handler.sendMessage(msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
