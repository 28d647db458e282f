/*
 * Interprets the evaluationsorder reply for AppriaseDialogActivity: success closes the screen
 * through appraised(), and any other outcome shows a toast.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * resultcode 0 in the reply means the evaluation was stored.
 */
class AppraiseSubmitCallback implements ResponseCallback {
	final AppriaseDialogActivity activity;

	AppraiseSubmitCallback(AppriaseDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String res) {
		try {
			JSONObject result = new JSONObject(res).getJSONObject("result");
			// A missing result or resultcode makes these getters throw, which leads to the catch
			// below.
			if (result.getInt("resultcode") == 0) {
				activity.appraised();
			} else {
				// The server's message is shown when present; otherwise a generic failure text is
				// used.
				activity.showToast(result.optString("message", "评价失败，请稍候再试"));
			}
		} catch (JSONException e) {
			activity.showToast("评价失败，请稍候再试");
		}
	}

	@Override
	public void onError(Object e) {
		activity.showToast("评价失败，请稍候再试");
	}
}
