/*
 * Collects step 3 of the salon application and persists it for step 4. The area label is filled
 * from a city picker dialog, and the detail address and phone come from edit texts. The next
 * button continues only when all three trimmed values are non-empty. It then commits them to the
 * ApplicationInformation preferences and starts ApplyForSalonSetup4Activity, which reads them
 * back.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.ui.CustomDialog;

/**
 * 申请美容院第三步：所在地区（省 市 区，从城市选择框写入）、详细地址和联系电话，存入
 * ApplicationInformation 后进入第四步。
 */
public class ApplyForSalonSetup3Activity extends BaseActivity implements OnClickListener {
	/**
	 * Holds the most recently created instance; nothing in this class clears it.
	 */
	public static ApplyForSalonSetup3Activity instance;

	/**
	 * This field is package-visible so the city picker dialog can write the chosen area into it.
	 */
	TextView addressTextView;
	private EditText detailAddressEdit;
	private EditText phoneEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_applyfor_salon_setup3);

		addressTextView = (TextView) findViewById(R.id.applyforsalon_setup3_area_text);
		detailAddressEdit = (EditText) findViewById(R.id.applyforsalon_setup3_address_edit);
		phoneEdit = (EditText) findViewById(R.id.applyforsalon_setup3_phone_edit);

		findViewById(R.id.applyforsalon_setup1_back).setOnClickListener(this);
		addressTextView.setOnClickListener(this);
		findViewById(R.id.applyforsalon_setup3_next_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.applyforsalon_setup1_back:
			finish();
			break;
		case R.id.applyforsalon_setup3_area_text:
			CustomDialog dialog = new CustomDialog(this, R.layout.dialog_selectarea);
			dialog.show();
			dialog.setOnViewInit(new CityPickerDialogInit2(this, dialog));
			break;
		case R.id.applyforsalon_setup3_next_button:
			String area = addressTextView.getText().toString().trim();
			String address = detailAddressEdit.getText().toString().trim();
			String phone = phoneEdit.getText().toString().trim();
			// Values are trimmed first, so input made only of spaces counts as missing.
			if (TextUtils.isEmpty(area) || TextUtils.isEmpty(address) || TextUtils.isEmpty(phone)) {
				Toast.makeText(this, "请输入完整信息", Toast.LENGTH_SHORT).show();
				break;
			}
			SharedPreferences.Editor edit = getSharedPreferences("ApplicationInformation",
					Context.MODE_PRIVATE).edit();
			edit.putString("area", area);
			edit.putString("address", address);
			edit.putString("phone", phone);
			// commit() writes synchronously, so the values are stored before step 4 starts on the
			// next line and reads them.
			edit.commit();
			startActivity(new Intent(this, ApplyForSalonSetup4Activity.class));
			break;
		default:
			break;
		}
	}
}
