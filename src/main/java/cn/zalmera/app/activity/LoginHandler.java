/*
 * Handles LoginActivity's messages on its looper thread. what = 1 is a network failure: hide the
 * loading dialog, show a timeout toast and move to MainActivity. what = 2 carries the server
 * result. resultcode 0 stores member data in the memberinfo preferences and BaseInfo, signs in to
 * analytics and chat, and chooses the next screen from the intent's extras. resultcode 1 reports a
 * wrong password.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.MemberInfo;
import cn.zalmera.app.util.FriendUtil;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录回调handler
 *
 *
 */
class LoginHandler extends Handler {

	private final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:{
			// Dismiss only when the dialog is still showing.
			if (activity.loadingDialog6.isShowing()) {
				activity.loadingDialog6.dismiss();
			}
			activity.showToast("网络连接超时,请稍后再试");
			// On timeout the login screen is replaced by MainActivity rather than kept open for a
			// retry.
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		}
		case 2:{
			JSONObject jsonObject = (JSONObject)msg.obj;
			try {
				// Codes other than 0 and 1 show no toast and leave the loading dialog as it is.
				int resultcode = jsonObject.getInt("resultcode");
				String message = jsonObject.getString("message");
				if(resultcode == 0){
					// 登录成功
					jsonObject = jsonObject.getJSONObject("data");
					LogUtil.debug("Loginsuccess==" + jsonObject);
					// Gson fills MemberInfo from the data object; keys absent from the reply leave
					// the matching values at their Java defaults, such as 0 for memberid.
					MemberInfo info = new Gson().fromJson(jsonObject.toString(), MemberInfo.class);
					LogUtil.info("memberinfo==" + info);
					int memberid = info.getMemberid();
					String VENDORID = info.getVendorid();
					String SHOPVENDORID = info.getShopvendorid();
					String zfbaccount = info.getZfbaccount();
					String wxaccount = info.getWxaccount();
					String shopvendorauditstate = info.getShopvendorauditstate();
					String shopvendorstate = info.getShopvendostate();
					String remark = info.getRemark();
					// The stored phone number is the text typed in phoneInput, not a value from
					// the reply; commit writes synchronously, before navigation starts.
					SharedPreferences sp = activity.getSharedPreferences("memberinfo",
							Context.MODE_PRIVATE);
					sp.edit().putString("phoneno", activity.phoneInput.getText().toString()).putInt("memberid", memberid)
					.putString("vendorid", VENDORID).putString("shopvendorid", SHOPVENDORID)
					.putString("zfbaccount",zfbaccount).putString("remark",remark)
					.putString("wxaccount", wxaccount)
					.putString("shopvendorauditstate", shopvendorauditstate)
					.putString("shopvendostate", shopvendorstate)
					.putString("remark",remark).commit();
					// Only memberid, the two vendor ids and the audit state go into BaseInfo; the
					// account, state and remark values are kept only in preferences.
					BaseInfo.Omemberid = memberid;
					BaseInfo.SHOPVENDORID = SHOPVENDORID;
					BaseInfo.shopvendorauditstate = shopvendorauditstate;
					BaseInfo.VENDORID = VENDORID;
					activity.showToast(message);
					MobclickAgent.onProfileSignIn(activity.phoneInput.getText().toString());
					if (activity.loadingDialog6.isShowing()) {
						activity.loadingDialog6.dismiss();
					}

					// Chat sign-in passes the member id as a string together with the password the
					// activity holds.
					FriendUtil.getInstance().login2(String.valueOf(memberid), activity.password);

					// isbuy = yes, then isArticle true, then isService = yes are checked in that
					// order. The yes cases just finish, and isArticle opens
					// InteractDetailsActivity. Otherwise closeActivity(MainActivity.class) runs
					// before a new MainActivity starts. The null checks keep equals off an absent
					// extra.
					if (activity.getIntent().getStringExtra("isbuy") != null
							&& activity.getIntent().getStringExtra("isbuy").equals("yes")) {
						activity.finish();
					} else if (activity.getIntent().getBooleanExtra("isArticle", false)) {
						Log.i("----", "LoginActivity=====");
						Intent intent = new Intent(activity,
								InteractDetailsActivity.class);
						// finish only marks the activity to close, so startActivity afterwards
						// still uses it as the context.
						activity.finish();
						activity.startActivity(intent);
					} else if (activity.getIntent().getStringExtra("isService") != null
							&& activity.getIntent().getStringExtra("isService")
							.equals("yes")) {
						activity.finish();
					} else {
						activity.closeActivity(MainActivity.class);
						Intent intent = new Intent(activity, MainActivity.class);
						activity.startActivity(intent);
						activity.finish();
					}
				} else if (resultcode == 1){
					// 密码错误
					if (activity.loadingDialog6.isShowing()) {
						activity.loadingDialog6.dismiss();
					}
					// Unlike the timeout case, the user stays on the login screen to retry.
					activity.showToast("对不起，您输入的密码不正确，请重输入，也可以尝试点击忘记密码");

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			break;
		}

		default:
			break;
		}
	}
}
