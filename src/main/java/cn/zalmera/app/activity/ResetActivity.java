/*
 * Password-reset screen: the user enters or receives a phone number, requests a verification code,
 * then submits the code with a new password. The phone is prefilled from the launching intent's
 * "phonenumber" extra when that is non-empty, moving focus to the code field. The get-code button
 * checks only that the phone is non-empty, starts a countdown and posts "sendvalidatecode" with
 * validatetype 1, answered by VerifyCodeCallback. Confirm runs the full form check and posts
 * "resetpassword", answered by ResetRequestCallback. initViews runs in both onCreate and onStart.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.RequestBuilder;
import cn.zalmera.app.net.RequestManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class ResetActivity extends BaseActivity  implements View.OnClickListener{
    private final String tag="ResetActivity";
    private ImageView backButton;
    private String phoneNumber;
    EditText phoneEdit,codeEdit,passwordEdit;
    Button sendCodeButton, confirmButton;

    private void initViews()
    {
        // The launching intent must carry "phonenumber": getStringExtra yields null when it is
        // absent, and the equals call below would then throw a NullPointerException.
        phoneNumber = getIntent().getStringExtra("phonenumber");
        confirmButton = (Button) findViewById(R.id.reset_btn_confirm);
        backButton = (ImageView) findViewById(R.id.register_iv_back);
        sendCodeButton = (Button) findViewById(R.id.register_btn_getcode);
        phoneEdit = (EditText) findViewById(R.id.register_et_phoneinput);
        codeEdit = (EditText) findViewById(R.id.reset_et_codeinput);
        passwordEdit = (EditText) findViewById(R.id.reset_et_passwordinput);
        confirmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        phoneEdit.setFocusable(true);
        phoneEdit.setFocusableInTouchMode(true);
        phoneEdit.requestFocus();
        // A non-empty extra fills the phone field and moves focus to the code field; an empty
        // string leaves the phone field focused and blank.
        if(!phoneNumber.equals(""))
        {
            phoneEdit.clearFocus();
            phoneEdit.setText(phoneNumber);
            codeEdit.requestFocus();
        }
        Timer timer = new Timer();
        // The task receives the activity and runs once, about 600 ms later, on the Timer's
        // background thread.
        timer.schedule(new ShowKeyboardTask3(ResetActivity.this), 600);
        phoneEdit.addTextChangedListener(new PhoneTextWatcher2(ResetActivity.this));
        codeEdit.addTextChangedListener(new CodeTextWatcher2(ResetActivity.this));
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(ResetActivity.this));
    }

    private void startCountdown()
    {
        // Each tap that passes validation starts one more CountdownThread2.
        CountdownThread2 countdownThread2 = new CountdownThread2(this);
        countdownThread2.start();
    }

    /**
     * Only emptiness of the raw text is checked; "   " or a short number passes.
     */
    public boolean validatePhone(){
        if (phoneEdit.getText().toString().equals("")) {
            Toast.makeText(ResetActivity.this,"手机号码不能为空",Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Checks phone, then code, then password, then password length, toasting only the first
     * failure. Example: password "abc12" is non-empty but has 5 characters, so the minimum-length
     * toast is shown and false returned.
     */
    public boolean validateForm(){
      if (phoneEdit.getText().toString() == null || phoneEdit.getText().toString().equals("")){
            Toast.makeText(ResetActivity.this,"手机号码不能为空",Toast.LENGTH_LONG).show();
            return false;
        }
        else if(codeEdit.getText().toString() == null ||codeEdit.getText().toString().equals("")){
            Toast.makeText(ResetActivity.this,"验证码不能为空",Toast.LENGTH_LONG).show();
            return false;
        }
        else if(passwordEdit.getText().toString() == null ||passwordEdit.getText().toString().equals("")){
          Toast.makeText(ResetActivity.this,"密码不能为空",Toast.LENGTH_LONG).show();
          return false;
      }
      else if(passwordEdit.getText().toString().length() < 6){
          Toast.makeText(ResetActivity.this,"密码不能小于6个字符",Toast.LENGTH_LONG).show();
          return false;
      }
      if ((codeEdit.getText().toString().equals(""))||(phoneEdit.getText().toString().equals(""))){
            return false;
        }
        return true;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.register_iv_back:
                // Opens LoginActivity without finishing this one, so this screen remains on the
                // back stack.
                startActivity(new Intent(ResetActivity.this,LoginActivity.class));
                break;
            case R.id.register_btn_getcode:
                if (validatePhone()) {
                    sendCodeButton.setClickable(false);
                    // The countdown starts before the request is sent, independent of its outcome.
                    startCountdown();
                    Map<String, String> map = new HashMap<String, String>();
                    // The phone is trimmed here; the reset request below sends the untrimmed text.
                    map.put("json", "{name:\"sendvalidatecode\", data:{phoneno:\""+ RequestBuilder.escape(phoneEdit.getText().toString().trim()) + "\", validatetype:1}}");
                    RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", map.entrySet(), new VerifyCodeCallback(this));
                }
                break;
            case R.id.reset_btn_confirm:
                if (validateForm()) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("json", "{name:\"resetpassword\",data:{phoneno:\""+RequestBuilder.escape(phoneEdit.getText().toString())+"\", validatecode:\""+RequestBuilder.escape(codeEdit.getText().toString())+"\", newpassword:\""+RequestBuilder.escape(passwordEdit.getText().toString())+"\"}}");
                    RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", map.entrySet(), new ResetRequestCallback(this));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initViews();
    }


    //handle接收子线程传过来的消息
    Handler handler = new ResetPasswordHandler(ResetActivity.this);
}
