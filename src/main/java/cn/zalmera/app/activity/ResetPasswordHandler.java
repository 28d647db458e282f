/*
 * Main-thread message hub of the password reset screen. Workers post 291 countdown ticks for the
 * resend button and 17 with the verification-code result code. They post 290 with the reset
 * request's result object, 292 on a network error, and 293 with the follow-up login's result
 * object. A successful reset logs in straight away with the entered phone number and new password.
 * A successful login saves the member profile to preferences and to static BaseInfo fields, opens
 * the main screen, and closes both the login and reset screens.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.MemberInfo;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordHandler extends Handler {
	/**
	 * The screen whose views, preferences and handler this class uses; ResetLoginCallback also
	 * reaches activity.handler through this field.
	 */
	final ResetActivity activity;
	
	ResetPasswordHandler(ResetActivity resetActivity){
		this.activity = resetActivity;
	}
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 291:
			// countdown tick for the resend button
			int leftSeconds = (Integer) msg.obj;
			// Each tick disables the button and shows the seconds left; a tick of 42 shows
			// "42s后重发".
			activity.sendCodeButton.setClickable(false);
			activity.sendCodeButton.setText(leftSeconds + "s" +"后重发");
			// The last tick (1) re-enables the button and replaces the text in the same call, so
			// "1s" is never drawn.
			if (leftSeconds == 1) {
				activity.sendCodeButton.setClickable(true);
				activity.sendCodeButton.setText("立即重发");
			}
			break;
		case 17:
			// Codes other than 0 and 1 show nothing.
			int codeResultCode = (Integer) msg.obj;
			if (codeResultCode == 0) {
				Toast.makeText(activity,"请留意您手机上的短信", Toast.LENGTH_LONG).show();
			} else if (codeResultCode == 1) {
				Toast.makeText(activity,"获取验证码失败，请稍后再试", Toast.LENGTH_LONG).show();
			}
			break;
		case 290:
			JSONObject result =(JSONObject)msg.obj;
			try {
				// get throws JSONException when resultcode or message is missing, and that
				// exception is caught below; the cast needs resultcode to be an Integer.
				int resultcode=(Integer) result.get("resultcode");
				String string=(String) result.getString("message");
				if (resultcode == 0) {
					Toast.makeText(activity,
							"成功修改密码，3s后将自动返回首页",
							Toast.LENGTH_LONG).show();
					Map<String, Object> params = new HashMap<String, Object>();
					// JSONObject.quote wraps each entered value in quotes and escapes it, so a
					// password of a"b is sent as "a\"b".
					params.put("json",
							"{name:\"memberlogin\",data:{phoneno:"
									+ JSONObject.quote(activity.phoneEdit.getText().toString())
									+ ", password:"
									+ JSONObject.quote(activity.passwordEdit.getText().toString()) + "}}");
					// The reply comes back through ResetLoginCallback, which posts 292 or 293.
					RequestManager.getInstance().startRequest(
							BaseInfo.SERVICE_URL, "POST", params.entrySet(),
							new ResetLoginCallback(this));

				} else if (resultcode == 1) {
					Toast.makeText(activity,string, Toast.LENGTH_LONG).show();
		
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			break;
		// Posted when the reset or auto-login request fails.
		case 292:
			Toast.makeText(activity,"网络连接超时，请稍后再试", Toast.LENGTH_SHORT).show();
			break;
		case 293:
			JSONObject croresult = (JSONObject) msg.obj;
			try {
				int cresultcode = croresult.getInt("resultcode");
				String cmessage = croresult.getString("message");
				// Only resultcode 0 is treated as a login; 1 shows a wrong-password toast, and any
				// other code is ignored.
				if (cresultcode == 0) {
					JSONObject cresponse = (JSONObject) croresult
							.getJSONObject("data");
					LogUtil.info("Loginsuccess==" + cresponse);
					Gson gson = new Gson();
					// Gson fills MemberInfo from the data object by matching field names.
					MemberInfo memberInfo = gson.fromJson(
							cresponse.toString(), MemberInfo.class);
					LogUtil.debug("memberinfo==" + memberInfo);

					int omemberid = (int) memberInfo.getMemberid();
					String omembermsg = (String) memberInfo.getVendorid();
					String shopvendorid = (String) memberInfo
							.getShopvendorid();
					String zfbaccount = (String) memberInfo.getZfbaccount();
					String wxaccount = (String) memberInfo.getWxaccount();
					String shopvendorauditstate = (String) memberInfo
							.getShopvendorauditstate();
					String shopvendostate = (String) memberInfo
							.getShopvendostate();
					String remark = (String) memberInfo.getRemark();
					// The profile is written to the private "memberinfo" preferences file under
					// these key names.
					SharedPreferences sharedPreferences = activity
							.getSharedPreferences("memberinfo",
									activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putString("phoneno", activity.phoneEdit.getText()
							.toString());
					editor.putInt("memberid", omemberid);
					editor.putString("vendorid", omembermsg);
					editor.putString("shopvendorid", shopvendorid);
					editor.putString("zfbaccount", zfbaccount);
					editor.putString("remark", remark);
					editor.putString("wxaccount", wxaccount);
					editor.putString("shopvendorauditstate",
							shopvendorauditstate);
					editor.putString("shopvendostate", shopvendostate);
					editor.putString("remark", remark);
					// commit writes synchronously on the main thread, and its boolean result is
					// ignored.
					editor.commit();
					// The static BaseInfo copies exist only for this process; the preferences copy
					// is the one that survives a restart.
					BaseInfo.Omemberid = omemberid;
					BaseInfo.SHOPVENDORID = shopvendorid;
					BaseInfo.shopvendorauditstate = shopvendorauditstate;
					BaseInfo.VENDORID = omembermsg;
					activity.showToast(cmessage);
					
					// Registers the phone number as the signed-in profile with the Umeng analytics
					// agent.
					MobclickAgent.onProfileSignIn(activity.phoneEdit
							.getText().toString());
					Toast.makeText(activity, cmessage, Toast.LENGTH_SHORT)
							.show();
					Intent mainIntent = new Intent(activity,
							MainActivity.class);
					activity.startActivity(mainIntent);
					// LoginActivity.instance must be non-null here; otherwise this line throws
					// before the reset screen finishes.
					LoginActivity.instance.finish();
					activity.finish();
				} else if (cresultcode == 1) {
					activity.showToast("对不起，您输入的密码不正确，请重输入，也可以尝试点击忘记密码");

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		// Codes not listed above are ignored.
		default:

			break;
		}
	}
}
