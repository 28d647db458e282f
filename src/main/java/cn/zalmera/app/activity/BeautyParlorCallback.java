/*
 * Handles the user's beauty-parlor profile reply. It unwraps result.data and posts it to the
 * activity's handler as what = 2. BeautyParlorHandler then fills the invite code, name and phone
 * views on its looper thread.
 */
package cn.zalmera.app.activity;

import android.os.Message;
import android.util.Log;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户美容院信息Accesscallback
 *
 *
 */
class BeautyParlorCallback implements ResponseCallback {

	private final MyBeautyParlorActitvity activity;

	BeautyParlorCallback(MyBeautyParlorActitvity actitvity) {
		this.activity = actitvity;
	}

	@Override
	public void onError(Object error) {
		Log.i(activity.TAG, error + "");
	}

	@Override
	public void onSuccess(String response) {
		try {
			LogUtil.debug("获取美容院信息:" + response);
			JSONObject jsonObject = new JSONObject(response);
			jsonObject = jsonObject.getJSONObject("result");
			jsonObject = jsonObject.getJSONObject("data");
			// obtainMessage takes a pooled Message already targeted at this handler; a
			// JSONException thrown earlier means nothing is posted.
			Message message = activity.handler.obtainMessage();
			message.what = 2;
			message.obj = jsonObject;
			activity.handler.sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
