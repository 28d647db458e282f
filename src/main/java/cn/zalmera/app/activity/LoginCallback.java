/*
 * Passes the login request's outcome to LoginActivity's handler. A network error sends empty
 * message 1, and a reply sends its result object as what = 2 for LoginHandler to check.
 */
package cn.zalmera.app.activity;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录Accesscallback
 *
 *
 */
class LoginCallback implements ResponseCallback {

	private final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Object error) {
		Log.i(LoginActivity.class.getSimpleName(), error + "");
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onSuccess(String response) {
		Log.i(LoginActivity.class.getSimpleName(), response + "");
		try {
			JSONObject jsonObject = new JSONObject(response);
			// A reply without result throws JSONException here, so no message reaches the handler.
			jsonObject = (JSONObject) jsonObject.get("result");
			Message message = activity.handler.obtainMessage();
			message.obj = jsonObject;
			message.what = 2;
			activity.handler.sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
