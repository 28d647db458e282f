/*
 * Login screen with phone and password fields, links to registration and password reset, and a
 * login button. Text watchers and focus listeners are helper classes built with this activity and
 * reach its package-private fields; validateInput makes the login button clickable when both
 * fields are filled. A tap on login validates, shows the loading dialog and posts memberlogin with
 * escaped values, and LoginCallback handles the answer. The public static instance points at the
 * most recently created login screen so code outside this class can reach it.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.LoadingDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    public static LoginActivity instance = null;
    private final String tag = "LoginActivity";

    EditText phoneInput, passwordInput;
    private TextView registerLink;
    private TextView resetLink;
    Button loginButton;
    private String phoneNumber;
    String password;

    private Context context = this;
    final private int stateIdle = 1;
    final private int stateError = 2;

    LoadingDialog loadingDialog6;

    Handler handler = new LoginHandler(this);

    private void initViews() {
        phoneInput = (EditText) findViewById(R.id.et_input_phone);
        passwordInput = (EditText) findViewById(R.id.et_input_password);
        registerLink = (TextView) findViewById(R.id.tv_register_link);
        resetLink = (TextView) findViewById(R.id.tv_reset_link);
        loginButton = (Button) findViewById(R.id.bt_do_login);


        //自动弹出键盘
        phoneInput.setFocusable(true);
        phoneInput.setFocusableInTouchMode(true);
        phoneInput.requestFocus();

        // The keyboard is requested after 600 ms from the Timer's own thread, giving the focused
        // field time to appear; the Timer is not kept or cancelled.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) phoneInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(phoneInput, 0);
            }
        }, 600);


        // Each call adds a new watcher, and onStart calls initViews again, so every start adds
        // another pair of watchers and schedules another keyboard request.
        phoneInput.addTextChangedListener(new LoginTextWatcher(this));
        passwordInput.addTextChangedListener(new LoginTextWatcher(this));
    }


    private void bindListeners() {
        registerLink.setOnClickListener(this);
        resetLink.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        phoneInput.setOnClickListener(this);
        passwordInput.setOnClickListener(this);
        phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));
        passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
    }

    final boolean validateInput() {
        // These locals shadow the fields, which stay unchanged. The phone is checked first, so
        // with both fields empty only the phone toast appears, and whitespace alone counts as
        // empty.
        String phoneNumber = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        if (phoneNumber.equals("")) {
            showToast("手机号不能为空!");
            return false;
        } else if (password.equals("")) {
            showToast("密码不能为空!");
            return false;
        } else {
            // Only success touches the button, making it clickable and fully opaque; a failure
            // leaves it as it was.
            loginButton.setClickable(true);
            loginButton.setAlpha(1.0f);
            return true;
        }
    }

    /**
     * 转义反斜杠、双引号和控制字符
     */
    private static String escapeJson(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == '"') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private void submitLogin() {
        // The dialog is created in onCreate, which must run before any login tap.
        loadingDialog6.show();
        // The raw, untrimmed text is sent and stored in the fields, while validateInput trimmed
        // it, so " 138 " passes validation and is sent with its spaces.
        phoneNumber = phoneInput.getText().toString();
        password = passwordInput.getText().toString();

        Map<String, Object> params = new HashMap<String, Object>();
        // Not Base64-encoded. Phone 138 with password a"b gives
        // {name:"memberlogin",data:{phoneno:"138", password:"a\"b"}}.
        params.put("json", "{name:\"memberlogin\",data:{phoneno:\"" + escapeJson(phoneNumber)
                + "\", password:\"" + escapeJson(password) + "\"}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
                "POST",
                params.entrySet(),
                new LoginCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_do_login:
                // The request goes out only if validation passes; otherwise validateInput has
                // already shown a toast.
                if (validateInput()) {
                    submitLogin();
                }
                break;
            case R.id.tv_register_link:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_reset_link:
                Intent intent = new Intent(this, ResetActivity.class);
                // The trimmed phone goes to ResetActivity as "phonenumber", and it may be empty.
                intent.putExtra("phonenumber", phoneInput.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Set on every creation, replacing any earlier login screen.
        instance = this;

        // Created before the listeners are bound, so a login tap always finds the dialog.
        loadingDialog6 = new LoadingDialog(this, "正在登陆");


        initViews();
        bindListeners();


    }


    @Override
    protected void onStart() {
        // Runs before super.onStart on every start and finds the same views again; bindListeners
        // is not repeated, so the click and focus listeners set in onCreate stay in place.
        initViews();
        super.onStart();
    }


}
