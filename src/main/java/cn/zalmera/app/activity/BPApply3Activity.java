/*
 * Third application step: collects the region, map coordinates and street address, and forwards
 * them to BPApply4Activity together with the applicant fields received from step two. Tapping the
 * coordinate text opens BaiduMapSearchActivity for a result under request code 273, and that reply
 * fills all three fields at once. Tapping the region text opens a region dialog instead.
 * validateInput and onClick read the address back from the views, so the views, not the fields,
 * hold the current address.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.ui.CustomDialog;

public class BPApply3Activity extends BaseBackActivity implements View.OnClickListener {
	TextView regionText;

	private TextView coordinateText;
	private EditText addressEdit;
	private TextView tipText;
	private View indicatorView;

	/**
	 * Stay 0.0 until a map result arrives, and are forwarded unchanged as the double extras "lat"
	 * and "lng".
	 */
	private double latitude;
	private double longitude;
	private String province = "";
	private String city = "";
	private String district = "";
	private String fullAddress = "";
	private String detailAddress;
	private String coordinateInfo;

	private String applicantName;
	private String applicantCardNumber;
	private String applicantPhone;

	@Override
	protected String getTitleText() {
		return "申请美容院";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a_bp_apply_3;
	}

	@Override
	protected void initViews() {
		readIntentExtras();
		tipText = (TextView) findViewById(R.id.bp_apply_3_tip_text);
		indicatorView = findViewById(R.id.bp_apply_3_indicator_view);
		regionText = (TextView) findViewById(R.id.bp_apply3_region_text);
		coordinateText = (TextView) findViewById(R.id.bp_apply3_coordinate_text);
		addressEdit = (EditText) findViewById(R.id.bp_apply3_address_edit);
		addressEdit.addTextChangedListener(new AddressTextWatcher(this));
		regionText.setOnClickListener(this);
		coordinateText.setOnClickListener(this);
		findViewById(R.id.bp_apply_2_next_button).setOnClickListener(this);
		initHook();
	}

	/**
	 * Re-reads all three texts, trimmed, into the fields. If any is empty, the indicator takes the
	 * _737373 colour and the badge shows "2" on the error background; otherwise the indicator
	 * takes _75BB33 and the badge clears.
	 */
	public boolean validateInput() {
		fullAddress = regionText.getText().toString().trim();
		coordinateInfo = coordinateText.getText().toString().trim();
		detailAddress = addressEdit.getText().toString().trim();
		if (TextUtils.isEmpty(fullAddress) || TextUtils.isEmpty(coordinateInfo) || TextUtils.isEmpty(detailAddress)) {
			indicatorView.setBackgroundColor(getResources().getColor(R.color._737373));
			tipText.setBackgroundResource(R.drawable.bp_apply_err_num_bg);
			tipText.setText("2");
			return false;
		}
		indicatorView.setBackgroundColor(getResources().getColor(R.color._75BB33));
		tipText.setBackgroundResource(R.drawable.bp_apply_num_bg);
		tipText.setText("");
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles only replies that carry request code 273 and data; the extra keys read below,
		// including "Longtitude" as spelled, must match the ones the map screen puts in its reply.
		if (requestCode == 273 && data != null) {
			latitude = data.getDoubleExtra("Latitude", 0);
			longitude = data.getDoubleExtra("Longtitude", 0);
			province = data.getStringExtra("province");
			city = data.getStringExtra("city");
			district = data.getStringExtra("district");
			// Builds the region text as province, city and district, each followed by one space,
			// e.g. "A B C ". onClick later trims this text and splits it on spaces to recover the
			// three parts.
			fullAddress = province + " " + city + " " + district + " ";
			String addressName = data.getStringExtra("addressname");
			// Cut to at most six and seven characters; a shorter printed number, e.g. 0.0 with
			// only three characters, is kept whole.
			String latStr = String.valueOf(latitude).substring(0, Math.min(6, String.valueOf(latitude).length()));
			String longStr = String.valueOf(longitude).substring(0, Math.min(7, String.valueOf(longitude).length()));

			regionText.setText(fullAddress);
			coordinateText.setText("经度 : " + longStr + " , 纬度 : " + latStr);
			addressEdit.setText(addressName);
			// Refreshes the indicator now that all three views may be filled.
			validateInput();
		}
	};

	private void readIntentExtras() {
		Intent intent = getIntent();
		applicantName = intent.getStringExtra("name");
		applicantCardNumber = intent.getStringExtra("cardNum");
		applicantPhone = intent.getStringExtra("tel");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bp_apply_2_next_button:
			// Reads the address and region straight from the views, so the values forwarded are
			// any edits made after the map result, or a region chosen in the dialog.
			detailAddress = addressEdit.getText().toString().trim();
			String fullStr = regionText.getText().toString().trim();
			if (!TextUtils.isEmpty(fullStr)) {
				String[] strings = fullStr.split(" ");
				province = strings[0];
				city = strings[1];
				district = strings[2];
			}
			Intent intent = new Intent(this, BPApply4Activity.class);
			intent.putExtra("name", applicantName);
			intent.putExtra("cardNum", applicantCardNumber);
			intent.putExtra("tel", applicantPhone);
			intent.putExtra("province", province);
			intent.putExtra("city", city);
			intent.putExtra("district", district);
			intent.putExtra("lat", latitude);
			intent.putExtra("lng", longitude);
			intent.putExtra("address", detailAddress);
			startActivity(intent);
			break;
		case R.id.bp_apply3_coordinate_text: // 跳转到百度地图搜索页面
			Intent intent2 = new Intent(this, BaiduMapSearchActivity.class);
			startActivityForResult(intent2, 273);
			break;
		case R.id.bp_apply3_region_text:
			showRegionDialog();
			break;
		default:
			break;
		}
	}

	private void showRegionDialog() {
		final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_selectarea);
		dialog.show();
		dialog.setOnViewInit(new RegionDialogInitListener(this, dialog));
	}

	private void initHook() {
	}
}
