/*
 * Registration screen that collects a phone number, password, verification code and invite code,
 * and posts them to BaseInfo.SERVICE_URL through RequestManager. Every click first re-reads all
 * four fields and rebuilds both request bodies, then dispatches on the clicked view. The get-code
 * button checks phone and password lengths and sends a "sendvalidatecode" request answered by
 * SmsCodeCallback. The register button needs the agreement flag and non-empty fields, then sends
 * "registermember" answered by RegisterResultCallback. The checkbox toggles that flag, and results
 * from worker threads come back through the RegisterHandler field.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.RequestBuilder;
import cn.zalmera.app.net.RequestManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class RegisterActivity extends BaseActivity  implements View.OnClickListener{
String tag = "RegisterActivity";
EditText phoneEdit,passwordEdit, codeEdit,inviteEdit;//
Button registerButton;// 注册按钮
Button sendCodeButton;// 获取验证码按钮
private ImageView backButton;// 返回按钮
/**
 * Overwritten from the edit texts on every click, before the clicked view is looked at.
 */
private String password, phone,validateCode,inviteCode;// 注册所需的字符串参数
int registerStatus;
String registerResult;
/**
 * Holds only the "data:{...}}" tail of the register request; the "{name:...," head is prepended
 * when the request is sent.
 */
private String registerData;// data字符串
int smsStatus;
String smsResult;
private String smsData;
/**
 * Field initializer, so it refers to this activity instance from construction on.
 */
Context context = this;

/**
 * True means the agreement is accepted; it starts accepted, and the register button is refused
 * while it is false.
 */
private boolean flag = true;
private TextView protocolText, protocolNext;
private ImageView protocolCheckImage;

    private final int firstCode = 4;
    private final  int secondCode = 5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        initViews();  //初始化视图控件
        bindListeners(); //设置监听
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the whole of initViews again after the call in onCreate, so each start repeats the
        // view lookups, the focus request, the delayed keyboard task and the text-watcher
        // registration.
        initViews();
    }
// 初始化视图控件
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.register_iv_back);//返回键
        protocolCheckImage = (ImageView) findViewById(R.id.checkBox);
        registerButton = (Button) findViewById(R.id.register_btn);//注册按钮
        protocolNext = (TextView) findViewById(R.id.protocol_next);
        protocolText = (TextView) findViewById(R.id.iagree);
        sendCodeButton = (Button) findViewById(R.id.register_btn_getcode);//获取验证码按钮
        phoneEdit = (EditText) findViewById(R.id.register_et_phoneinput);//手机号
        passwordEdit = (EditText) findViewById(R.id.register_et_passwordinput);//密码
        codeEdit = (EditText) findViewById(R.id.register_et_checkinput);//验证码
        inviteEdit = (EditText) findViewById(R.id.register_et_refereeinput);//推荐码

        phoneEdit.setFocusable(true);
        phoneEdit.setFocusableInTouchMode(true);
        phoneEdit.requestFocus();
        //安排系统延时处理任务
        Timer timer = new Timer();
        // The task gets the activity and runs once on the Timer's own background thread about 600
        // ms after this call.
        timer.schedule(new ShowKeyboardTask2(RegisterActivity.this), 600);

        phoneEdit.addTextChangedListener(new PhoneTextWatcher(RegisterActivity.this));
        codeEdit.addTextChangedListener(new CodeTextWatcher(RegisterActivity.this));
    }

    // 设置监听
    private void bindListeners() {

        backButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        protocolNext.setOnClickListener(this);
        protocolCheckImage.setOnClickListener(this);

        phoneEdit.setOnFocusChangeListener(new PhoneFocusListener2(RegisterActivity.this));
        passwordEdit.setOnFocusChangeListener(new PasswordFocusListener2(RegisterActivity.this));
        codeEdit.setOnFocusChangeListener(new CodeFocusListener(RegisterActivity.this));
    }

    /**
     * Checks the trimmed phone, password and code in that order and toasts only the first empty
     * one; the invite code may be empty. Example: a phone of "   " trims to "" and gives the phone
     * toast and false. Only when all three are filled is the register button made clickable and
     * fully opaque, and true returned.
     */
    final boolean validateInput()
    {
        if (phoneEdit.getText().toString().trim().equals(""))
        {
            Toast.makeText(context, "手机号不能为空", Toast.LENGTH_SHORT).show();
        }
        else if (passwordEdit.getText().toString().trim().equals(""))
        {
            Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
        }
        else if (codeEdit.getText().toString().trim().equals(""))
        {
            Toast.makeText(context,"验证码不能为空",Toast.LENGTH_SHORT).show();
        }
        else
        {
            registerButton.setClickable(true);
            registerButton.setAlpha(1.0f);
            return true;
        }
        return false;
    }

    final void startCountdown()
    {
        // Each call creates and starts a separate CountdownThread holding this activity.
        CountdownThread countdownThread = new CountdownThread(this);
        countdownThread.start();
    }

    @Override
    public void onClick(View v)
    {
        validateCode = codeEdit.getText().toString();
        password = passwordEdit.getText().toString();
        phone= phoneEdit.getText().toString();
        inviteCode = inviteEdit.getText().toString();
        // Built by concatenation, with quotes and backslashes in each field escaped first. The
        // trailing extra "}" closes the outer
        // object that the register request opens with "{name:...,".
        registerData = "data:{phoneno:\"" + RequestBuilder.escape(phone) + "\",password:\"" + RequestBuilder.escape(password) + "\",validatecode:\"" + RequestBuilder.escape(validateCode) + "\",invidecode:\"" + RequestBuilder.escape(inviteCode) + "\"}" + "}";
        // Only the phone is sent with validatetype 0; the double "}}" closes both "data" and the
        // outer object that the get-code branch opens.
        smsData="data:{phoneno:\""+RequestBuilder.escape(phone)+"\",validatetype:0}}";
        switch (v.getId())
        {
            case R.id.register_iv_back:               //返回键
                finish();
                break;
            case R.id.register_btn_getcode:                 //获取验证码按钮
                // Compares the untrimmed text, so "   " passes here and is caught by the trimmed
                // length check below (length 0 < 11).
                if (phoneEdit.getText().toString().equals("")){
                    Toast.makeText(RegisterActivity.this,"手机号码不能为空",Toast.LENGTH_LONG).show();
                }
                else if(phoneEdit.getText().toString().trim().length()<11){
                    Toast.makeText(context,"手机号不能少于11个字符",Toast.LENGTH_LONG).show();
                    return;
                }
                else if(passwordEdit.getText().toString().trim().length()<6){
                    Toast.makeText(context,"密码不能少于6个字符",Toast.LENGTH_LONG).show();
                    passwordEdit.setText("");
                    return;
                }
                else {
                    // Disabled before the request starts so further taps do not send more code
                    // requests.
                    sendCodeButton.setClickable(false);
                    Map<String, String> map = new HashMap<String, String>();
                    // The whole body travels as the single form value "json"; "{name:...," is
                    // completed by smsData.
                    map.put("json", "{name:\"sendvalidatecode\"," + smsData);
                    RequestManager.getInstance().startRequest(
                            BaseInfo.SERVICE_URL, "POST", map.entrySet(),
                            new SmsCodeCallback(this));
                }
                break;
            case R.id.register_btn:                                //注册按钮
                // With the agreement unchecked the inputs are not validated at all, only the toast
                // is shown.
                if (!flag){
                    Toast.makeText(this, "用户需要同意协议才可注册", Toast.LENGTH_SHORT).show();
                }
                else {
                    if (validateInput()) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("json", "{name:\"registermember\"," + registerData);
                        RequestManager.getInstance().startRequest(
                                BaseInfo.SERVICE_URL, "POST", map.entrySet(),
                                new RegisterResultCallback(this));
                    }
                }
                break;
            case R.id.checkBox:                                  //协议选择框
                // Switching from accepted to unaccepted swaps the image, underlines protocolNext
                // and shortens protocolText; switching back restores the image and text but leaves
                // the paint flags unchanged.
                if (flag) {
                    protocolCheckImage.setImageResource(R.drawable.register_checkbox);
                    protocolNext.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    protocolText.setText(" (");
                    flag = false;
                } else {
                    protocolCheckImage.setImageResource(R.drawable.register_checkbox_highlight);
                    protocolText.setText("我已阅读并同意(示例应用 ");
                    flag = true;
                }
                break;
        }
    }

    //handle接收子线程传过来的消息
    Handler handler = new RegisterHandler(RegisterActivity.this);
}
