/*
 * Unwraps result.data from the beauty-parlor data reply and posts it to the activity's handler as
 * what = 1, where its picfile value starts the avatar image load.
 */
package cn.zalmera.app.activity;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取美容院数据Accesscallback
 *
 *
 */
class BeautyParlorDataCallback implements ResponseCallback {

	private final MyBeautyParlorActitvity activity;

	BeautyParlorDataCallback(MyBeautyParlorActitvity actitvity) {
		this.activity = actitvity;
	}

	@Override
	public void onError(Object error) {
		Log.i(activity.TAG, error + "");
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			jsonObject = jsonObject.getJSONObject("result");
			jsonObject = jsonObject.getJSONObject("data");
			// A reply missing result or data throws before this point and is caught with no
			// further action, so the avatar is left as it was.
			Message message = activity.handler.obtainMessage();
			message.obj = jsonObject;
			message.what = 1;
			activity.handler.sendMessage(message);
		} catch (JSONException e) {
		}
	}
}
