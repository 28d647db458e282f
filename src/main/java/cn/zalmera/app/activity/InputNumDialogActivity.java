/*
 * Dialog-styled screen where a numeric code is typed in or filled in from a scan and then posted
 * to the service as "sorderservicecode" for checking. The scan goes through CaptureActivity with
 * request code 0x110, and onActivityResult copies a digits-only result into the input field. OK
 * sends the trimmed text through verifyCode. verifyCode shows a progress dialog and hands the
 * reply to CouponCallback, with CouponCheckHandler available for messages posted back to the UI
 * thread.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.zxing.activity.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InputNumDialogActivity extends BaseActivity implements View.OnClickListener
{
    Handler handler = new CouponCheckHandler(this);
    SweetAlertDialog loadingDialog;

    /**
     * Stretches the window to full screen width and wraps its height, so the dialog theme does not
     * shrink it to its content width.
     */
    private void initWindowSize()
    {
        getWindowManager();
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p); // 设置生效
    }

    /**
     * Each call creates a new progress dialog and stores it in loadingDialog, replacing any
     * earlier one. The code is sent as a quoted JSON string, so leading zeros and long digit
     * strings are kept exactly.
     */
    private void verifyCode(String code)
    {
        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);

        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
        loadingDialog.setTitleText("正在核对中...");
        loadingDialog.show();

        Map<String, String> map = new HashMap<String, String>();

        map.put("json", "{name:\"sorderservicecode\",data:{serviceno:" + JSONObject.quote(code) + "}}");
        LogUtil.log("核对优妆码=={name:\"sorderservicecode\",data:{serviceno:" + JSONObject.quote(code) + "}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
                "POST", map.entrySet(), new CouponCallback(this));
    }

    private EditText codeInput;

    private void initViews()
    {
        codeInput = (EditText) findViewById(R.id.code);
        findViewById(R.id.close_btn).setOnClickListener(this);
        findViewById(R.id.ok_btn).setOnClickListener(this);
        findViewById(R.id.scan_coupon).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.log("onActivityResult");
        switch (requestCode)
        {
            // 0x110 matches the startActivityForResult call in onClick, and -1 is
            // Activity.RESULT_OK. Only results of digits are copied into the input field: "012345"
            // is accepted, while "AB12" shows a toast. An empty result also matches the pattern.
            case 0x110:
                if (resultCode == -1)
                {
                    Bundle extras = data.getExtras();
                    String code = extras.getString("result");
                    // 验证code
                    if (code.matches("^[0-9]*$"))
                    {
                        codeInput.setText(code);
                    }
                    else
                    {
                        Toast.makeText(this, "亲,您扫描的不是优妆码", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.scan_coupon:
                startActivityForResult(new Intent(this, CaptureActivity.class), 0x110);
                break;
            case R.id.ok_btn:
                // The text is trimmed first, so input made only of spaces counts as empty and is
                // never sent.
                String code = codeInput.getText().toString().trim();
                if (!TextUtils.isEmpty(code))
                {
                    verifyCode(code);
                }
                else
                {
                    Toast.makeText(this, "请扫描或者输入优妆码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.close_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_coupon);
        initWindowSize();
        initViews();
        initState();
        initTimers();
        initAnimations();
    }

    private void initState()
    {
    }

    private void initTimers()
    {
    }

    private void initAnimations()
    {
    }
}
