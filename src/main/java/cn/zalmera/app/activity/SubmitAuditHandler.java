/*
 * Handles the result of submitting the application from step 4. Message 1 carries the server
 * reply: its vendor id and an audit state of "0" go into BaseInfo and preferences, then the whole
 * application flow closes and the parlor screen opens. Message 2 reports failure, and other codes
 * are ignored.
 */
package cn.zalmera.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交加盟申请的Handler
 */
@SuppressLint("HandlerLeak")
class SubmitAuditHandler extends Handler {
	final ApplyForSalonSetup4Activity activity;

	SubmitAuditHandler(ApplyForSalonSetup4Activity applyForSalonSetup4Activity) {
		super();
		this.activity = applyForSalonSetup4Activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			String responseString = (String) msg.obj;
			try {
				JSONObject result = new JSONObject(responseString);
				JSONObject data = result.getJSONObject("result");
				data = data.getJSONObject("data");
				// If result.data.vendorid is missing, the exception skips storing, but the success
				// toast, the closing of all screens and the navigation below still run.
				String shopvendorid = data.getString("vendorid");
				
				BaseInfo.SHOPVENDORID = shopvendorid;	//保存商家id
				BaseInfo.shopvendorauditstate = "0";//保存审核状态
				//保存商家id到本地文件
				PreferenceUtil.saveString(activity, "shopvendorid",shopvendorid);
				PreferenceUtil.saveString(activity, "shopvendorauditstate", "0");

			} catch (JSONException e) {
				e.printStackTrace();
			}
			Toast.makeText(activity, "提交审核成功", Toast.LENGTH_SHORT).show();
			// Steps 1 to 3 are closed through their static instance fields, so all three must
			// still be set when this runs.
			ApplyForSalonSetup3Activity.instance.finish();
			ApplyForSalonSetup2Activity.instance.finish();
			ApplyForSalonSetup1Activity.instance.finish();
			activity.loadingDialog2.cancel();
			Intent intent = new Intent(activity, MyBeautyParlorActitvity.class);
			activity.startActivity(intent);
			activity.finish();
		}
		if (msg.what == 2) {
			activity.loadingDialog2.cancel();
			Toast.makeText(activity, "提交失败,请稍候再试", Toast.LENGTH_SHORT).show();
		}
	}
}
