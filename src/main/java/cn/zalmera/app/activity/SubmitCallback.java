/*
 * Parses the reply to BPApply4Activity's submit request, then either moves the user on to the
 * state screen or keeps them on the form with a message.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;

import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.DialogCallback;
import cn.zalmera.app.util.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the salon application: resultcode 0 means it awaits the audit (state "0"), which
 * ApplyStateActivity then shows; otherwise the server's message is shown.
 */
class SubmitCallback extends DialogCallback {
	final BPApply4Activity activity;

	SubmitCallback(BPApply4Activity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(String res) {
		try {
			JSONObject result = new JSONObject(res).getJSONObject("result");
			if (result.getInt("resultcode") == 0) {
				// The static field serves the running app, and the preference stores the same
				// state under shopvendorauditstate.
				BaseInfo.shopvendorauditstate = "0";
				PreferenceUtil.saveString(activity, "shopvendorauditstate", "0");
				activity.showToast("提交审核成功");
				activity.startActivity(new Intent(activity, ApplyStateActivity.class));
				// The form finishes after the next screen starts, so it is off the back stack and
				// back from the state screen does not return to it.
				activity.finish();
			} else {
				activity.showToast(result.optString("message", "提交失败,请稍候再试"));
			}
		} catch (JSONException e) {
			activity.showToast("提交失败,请稍候再试");
		}
	}
}
