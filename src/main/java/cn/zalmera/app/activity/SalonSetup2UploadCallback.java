/*
 * Receives the reply to the step-2 FTP-settings request. It extracts the object at result.data and
 * hands it to the activity's handler as message 1.
 */
package cn.zalmera.app.activity;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zalmera.app.net.ResponseCallback;

class SalonSetup2UploadCallback implements ResponseCallback {
	final ApplyForSalonSetup2Activity activity;

	SalonSetup2UploadCallback(ApplyForSalonSetup2Activity applyForSalonSetup1Activity) {
		this.activity = applyForSalonSetup1Activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject resultJson = new JSONObject(response);
			JSONObject data = resultJson.getJSONObject("result");
			data = data.getJSONObject("data");
			Message msg = activity.handler.obtainMessage();
			msg.obj = data;
			msg.what = 1;
			activity.handler.sendMessage(msg);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onError(Object error) {
	}
}
