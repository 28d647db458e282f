/*
 * Binds the logged-in member to a shop id typed by the user. The bind button starts dimmed with
 * bindEnabled false, and a text watcher attached in bindListeners is given this activity. A click
 * while disabled only shows a hint; otherwise the loading dialog opens and requestBind posts the
 * member id and the typed id to BaseInfo.SERVICE_URL.
 */
package cn.zalmera.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.LoadingDialog;
import cn.zalmera.app.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定商户ID
 */
public class BindVendorActivity extends BaseActivity implements View.OnClickListener {

	/** 输入框 */
	EditText vendorIdEdit;
	/** 绑定按钮 */
	private Button bindButton;
	/**
	 * Created in initViews and shown when a bind request starts.
	 */
	LoadingDialog loadingDialog4;
	/**
	 * 绑定按钮是否可用状态
	 */
	private boolean bindEnabled;
	/** 绑定中 */
	private String loadingMessage = "正在绑定中";
	/** 请输入商户Id */
	private String hintMessage = "请输入美容院id";

	private final int stateOne = 1;

	private final int stateTwo = 2;

	/** 设置监听 */
	private void bindListeners() {
		bindButton.setOnClickListener(this);
		// The watcher gets this activity, so it can reach setBindEnabled.
		vendorIdEdit.addTextChangedListener(new BindVendorTextWatcher(this));
	}

	/**
	 * 请求绑定方法
	 * 
	 * @param vendorId 商户id
	 */
	private void requestBind(String vendorId) {
		Map<String, String> params = new HashMap<String, String>();
		// The typed id goes into the JSON text unquoted, exactly as entered.
		params.put("json", "{name:\"memberbindvendor\", data:{memberid:" + BaseInfo.Omemberid + ", vendorid:" + vendorId
				+ "}}");
		LogUtil.verbose("{name:\" memberbindvendor\", data:{memberid:" + BaseInfo.Omemberid + ", vendorid:" + vendorId
				+ "}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new BindVendorCallback(this));
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		loadingDialog4 = new LoadingDialog(BindVendorActivity.this, loadingMessage);
		vendorIdEdit = (EditText) findViewById(R.id.vendorIdEdit);
		bindButton = (Button) findViewById(R.id.bindbutton);
		(findViewById(R.id.servicepayment_back)).setOnClickListener(this);
		// setBindEnabled needs bindButton, so it must run after findViewById.
		setBindEnabled(false);// 按钮设为半透明
	}

	/** 设置是否可以点击绑定  */
	public void setBindEnabled(boolean bindEnabled) {
		// Alpha 1.0 or 0.2 shows the state; the flag is what onClick checks.
		if (bindEnabled) {
			bindButton.setAlpha(1.0F);
			this.bindEnabled = true;
		} else {
			bindButton.setAlpha(0.2F);
			this.bindEnabled = false;
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.servicepayment_back:
			finish();
			break;

		case R.id.bindbutton:
			if (!bindEnabled) {
				Toast.makeText(this, hintMessage, Toast.LENGTH_SHORT).show();
			} else {
				// The dialog opens before the request is sent.
				loadingDialog4.show();
				requestBind(vendorIdEdit.getText().toString());
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind);
		initViews();
		bindListeners();
	}

	/**
	 * Built at field initialisation with a reference to this activity.
	 */
	Handler handler = new BindVendorHandler(this);
}
