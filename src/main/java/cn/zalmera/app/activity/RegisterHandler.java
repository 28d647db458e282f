/*
 * Handler on the registration screen that reacts to messages posted by the network callbacks and
 * the countdown thread. Message 290 follows the SMS-code request, 291 the registration request,
 * 292 each countdown tick, 4 a network failure, and 5 the login reply. A successful registration
 * (291 with status 0) immediately sends a login request, whose callback posts 5. A successful
 * login stores the member identifiers in BaseInfo and in shared preferences, passes the
 * credentials to the chat manager, MyApplication and FriendUtil, and opens the profile-completion
 * screen.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.MemberInfo;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.FriendUtil;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterHandler extends Handler {
    final RegisterActivity activity;

    RegisterHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Each branch tests msg.what separately; since a message carries one code, at most one branch
     * acts on it.
     */
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        if (msg.what == 290) {
            // smsStatus is written by SmsCodeCallback before it sends 290. Codes other than 0
            // and 1 show nothing.
            if (activity.smsStatus == 0) {
                // Locked here and unlocked again by the 292 branch on the final tick, so no new
                // code can be requested during the countdown.
                activity.sendCodeButton.setClickable(false);
                activity.startCountdown();
                Toast.makeText(activity, "短信验证码已发送,请留意您的手机短信！",
                        Toast.LENGTH_LONG).show();
            } else if (activity.smsStatus == 1) {
                // On failure the button is made clickable again, so the user can retry at once.
                activity.sendCodeButton.setClickable(true);
                Toast.makeText(activity, "获取验证码失败，请稍后再试!", Toast.LENGTH_LONG)
                        .show();
            }
        }
        // 处理注册是否成功的信息
        if (msg.what == 291) {
            // registerStatus and registerResult were filled by RegisterResultCallback before it
            // posted 291; any status other than 0 just shows the server's message.
            if (activity.registerStatus == 0) {
                Toast.makeText(activity, activity.registerResult + ",请完善资料",
                        Toast.LENGTH_LONG).show();
                // 接口url
                String url = BaseInfo.SERVICE_URL;
                // 请求方式
                String method = "POST";
                // 请求参数
                Map<String, String> params = new HashMap<String, String>();
                // 输入值经过转义后再拼入json
                String json = "{name:" + "\"" + "memberlogin" + "\"" + ",data:{"
                        + "phoneno:"
                        + JSONObject.quote(activity.phoneEdit.getText().toString().trim())
                        + ", " + "password:"
                        + JSONObject.quote(activity.passwordEdit.getText().toString().trim())
                        + "}}";
                // The whole request travels as one form parameter named json, carrying the
                // memberlogin call with the phone number and password trimmed.
                params.put("json", json);
                // The login reply comes back through RegisterResponseCallback, which posts message
                // 5 (or 4 on error) to the activity's handler.
                RequestManager.getInstance().startRequest(url, method,
                        params.entrySet(), new RegisterResponseCallback(this));
            } else {
                Toast.makeText(activity, activity.registerResult, Toast.LENGTH_LONG).show();
            }
        }

        if (msg.what == 292) {
            // msg.obj is the boxed int from CountdownThread; for example, 45 makes the button read
            // 45 followed by the resend suffix.
            int currentCount = (Integer) msg.obj;
            activity.sendCodeButton.setText(currentCount + "s后重发");
            // On tick 1 the resend-now label and the unlock replace the countdown text, unless the
            // activity is already finishing.
            if (currentCount == 1 && !activity.isFinishing()) {
                activity.sendCodeButton.setClickable(true);
                activity.sendCodeButton.setText("立即重发");
            }
        }
        // 处理网络异常信息
        if (msg.what == 4) {
            Toast.makeText(activity, "网络连接超时，请稍后再试", Toast.LENGTH_SHORT)
                    .show();
        }
        // 获取json数据
        if (msg.what == 5) {
            // msg.obj is the result object from RegisterResponseCallback; if resultcode or message
            // is missing, a JSONException is thrown and only its trace is printed.
            JSONObject result = (JSONObject) msg.obj;
            try {
                int resultCode = result.getInt("resultcode");
                String message = result.getString("message");

                // Code 0 is the successful-login path, code 1 shows the server message, and any
                // other code does nothing.
                if (resultCode == 0) {
                    JSONObject data = result.getJSONObject("data");
                    Gson gson = new Gson();
                    MemberInfo memberInfo = gson.fromJson(data.toString(),
                            MemberInfo.class);
                    int memberid = memberInfo.getMemberid();
                    String vendorid = memberInfo.getVendorid();
                    String shopvendorid = memberInfo.getShopvendorid();
                    String zfbAccount = memberInfo.getZfbaccount();
                    String wxAccount = memberInfo.getWxaccount();

                    // The static BaseInfo fields keep the identifiers in memory for this process,
                    // while the preferences below persist them.
                    BaseInfo.Omemberid = memberid;// 主账户id
                    BaseInfo.VENDORID = vendorid;// 用户标识码
                    BaseInfo.SHOPVENDORID = shopvendorid;// 店铺标识码
                    BaseInfo.shopvendorauditstate = memberInfo.getShopvendorauditstate(); // 审核状态

                    // Mode 0 is Context.MODE_PRIVATE; commit writes synchronously on the calling
                    // thread.
                    SharedPreferences mpreferences = activity
                            .getSharedPreferences("memberinfo", 0);
                    SharedPreferences.Editor editor = mpreferences.edit();
                    // The phone number is stored untrimmed here, while the password passed on
                    // below is trimmed.
                    editor.putString("phoneno", activity.phoneEdit.getText()
                            .toString());
                    editor.putInt("memberid", memberid);
                    editor.putString("vendorid", vendorid);
                    editor.putString("shopvendorid", shopvendorid);
                    editor.putString("zfbaccount", zfbAccount);
                    editor.putString("wxaccount", wxAccount);
                    editor.commit();

                    Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                            .show();
                    MobclickAgent.onProfileSignIn(activity.phoneEdit.getText()
                            .toString());
                    // The chat manager gets the password before chatRegister runs with the member
                    // id.
                    MyApplication.chatManager.setPassword(activity.passwordEdit.getText().toString().trim());
                    MyApplication.getInstance().chatRegister(String.valueOf(memberid));
                    FriendUtil.getInstance().login2(String.valueOf(memberid),
                            activity.passwordEdit.getText().toString().trim());

                    // The profile screen is started before the login screen is closed and this one
                    // finished.
                    Intent intent = new Intent(activity,
                            OrganizingDataActivity.class);
                    intent.putExtra("isOneGoIn", "yes");
                    activity.startActivity(intent);
                    // 注册成功后，关闭注册页和登录页
                    activity.closeActivity(LoginActivity.class);
                    activity.finish();
                } else if (resultCode == 1) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
