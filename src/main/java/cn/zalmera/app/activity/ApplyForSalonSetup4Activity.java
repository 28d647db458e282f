/*
 * Collects the business area and description, then submits the whole salon application. The
 * application is assembled from the ApplicationInformation preferences written by earlier steps.
 * FormTextWatcher fades the submit button until both fields have text, and clicks are checked
 * again here. submit() builds the request with ApiUrls.shopApplyUrl, shows a loading dialog and
 * sends it through RequestManager. ApplyForSalonSubmitCallback then forwards the reply as messages
 * to this activity's SubmitAuditHandler.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.ApiUrls;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.LoadingDialog;
import cn.zalmera.app.util.PrefsUtil;

/**
 * 申请美容院第四步：营业面积和美容院介绍，连同前三步存在 ApplicationInformation 中的资料一起提交审核
 * （applyvendor），结果由 SubmitAuditHandler 处理。
 */
public class ApplyForSalonSetup4Activity extends BaseActivity implements OnClickListener {
	EditText areaEditText;
	EditText descriptionEditText;
	Button submitButton;
	/**
	 * This field is package-visible, and submit() shows it while the request is in flight.
	 */
	LoadingDialog loadingDialog2;

	/**
	 * ApplyForSalonSubmitCallback posts to this handler: message 1 carries the reply body, and
	 * message 2 signals failure.
	 */
	Handler handler = new SubmitAuditHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applyfor_salon_setup4);

		areaEditText = (EditText) findViewById(R.id.applyforsalon_setup4_area_edit);
		descriptionEditText = (EditText) findViewById(R.id.applyforsalon_setup4_description_edit);
		submitButton = (Button) findViewById(R.id.applyforsalon_setup4_submit_button);

		findViewById(R.id.applyforsalon_setup1_back).setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// Half transparent until both fields are filled; FormTextWatcher restores it.
		submitButton.setAlpha(0.5F);
		areaEditText.addTextChangedListener(new FormTextWatcher(this));
		descriptionEditText.addTextChangedListener(new FormTextWatcher(this));

		loadingDialog2 = new LoadingDialog(this, "正在提交...");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.applyforsalon_setup1_back:
			finish();
			break;
		case R.id.applyforsalon_setup4_submit_button:
			// Unlike step 3, there is no trim here, so a field holding only spaces passes this
			// check.
			if (TextUtils.isEmpty(areaEditText.getText()) || TextUtils.isEmpty(descriptionEditText.getText())) {
				showToast("请输入完整信息");
				break;
			}
			submit();
			break;
		default:
			break;
		}
	}

	private void submit() {
		SharedPreferences info = getSharedPreferences("ApplicationInformation", Context.MODE_PRIVATE);
		// The region is "province city district", as the city picker writes it.
		String[] region = info.getString("area", "").split(" ");
		// Missing parts become empty strings. For example, "A B" gives province A, city B and
		// district "". An area that was never saved splits into one empty string, so all three are
		// empty.
		String province = region.length > 0 ? region[0] : "";
		String city = region.length > 1 ? region[1] : "";
		String district = region.length > 2 ? region[2] : "";
		// For area 120 and description "quiet", memo becomes "营业面积:120 quiet".
		String memo = "营业面积:" + areaEditText.getText().toString().trim() + " "
				+ descriptionEditText.getText().toString().trim();
		// Positions with no source here are passed as literals (empty strings and "0"). The step-3
		// phone fills two positions, and the logged-in phoneno comes from PrefsUtil.
		String json = ApiUrls.shopApplyUrl("", PrefsUtil.getString(this, "phoneno", ""),
				info.getString("fullname", ""), info.getString("name", ""), info.getString("phone", ""), memo,
				"0", info.getString("business_pic_name", ""), info.getString("positive_pic_name", ""),
				info.getString("identity_pic_name", ""), info.getString("idcard", ""), province, city, district,
				"" + BaseInfo.LongTitude, "" + BaseInfo.LatTitude, info.getString("address", ""),
				info.getString("phone", ""), "0", "");
		loadingDialog2.show();
		RequestManager.getInstance().request(false, json, new ApplyForSalonSubmitCallback(this));
	}
}
