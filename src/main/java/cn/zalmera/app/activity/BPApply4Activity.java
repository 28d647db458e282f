/*
 * Final application step: the user picks up to three photos, which are uploaded before the
 * application is sent. Each slot has its own request code (273, 546, 819), bitmap, UUID and done
 * flag. onActivityResult decodes the picked image into the slot that matches the code, and
 * submitApplication starts one upload per filled slot, one after another without waiting.
 * submitIfReady checks all three flags, so the request goes out only on a call made after the last
 * slot is marked done.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.net.ApiUrls;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.BitmapUtil2;
import cn.zalmera.app.util.CallUtil;
import cn.zalmera.app.util.ImageUploader;
import cn.zalmera.app.util.PrefsUtil;

import java.util.UUID;

public class BPApply4Activity extends BaseBackActivity implements View.OnClickListener {
	private View indicatorView;
	private TextView hintText;
	private ImageView photoView1;
	private ImageView photoView2;
	private ImageView photoView3;
	private View placeholder1;
	private View placeholder2;
	private View placeholder3;

	private Bitmap bitmap1;
	private Bitmap bitmap2;
	private Bitmap bitmap3;
	/**
	 * Created once in initViews; each becomes an uploaded image's name with ".jpg" added, so
	 * submitting again reuses the same three names.
	 */
	private UUID uuid1;
	private UUID uuid2;
	private UUID uuid3;

	private String applicantName;
	private String cardNumber;
	private String phone;
	private String address;
	private String province;
	private String city;
	private String district;
	/**
	 * Held as text because each double extra is concatenated onto "", so a missing extra becomes
	 * "0.0".
	 */
	private String latitude;
	private String longitude;

	/**
	 * submitIfReady sends only when all three are true, and nothing in this class resets them.
	 */
	boolean photo1Done = false;
	boolean photo2Done = false;
	boolean photo3Done = false;

	@Override
	protected String getTitleText() {
		return "申请美容院";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a_bp_apply_4;
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		applicantName = intent.getStringExtra("name");
		cardNumber = intent.getStringExtra("cardNum");
		phone = intent.getStringExtra("tel");
		province = intent.getStringExtra("province");
		city = intent.getStringExtra("city");
		district = intent.getStringExtra("district");
		latitude = "" + intent.getDoubleExtra("lat", 0.0d);
		longitude = "" + intent.getDoubleExtra("lng", 0.0d);
		address = intent.getStringExtra("address");
	}

	@Override
	protected void initViews() {
		readIntentExtras();
		uuid1 = UUID.randomUUID();
		uuid2 = UUID.randomUUID();
		uuid3 = UUID.randomUUID();
		indicatorView = findViewById(R.id.bp_apply_4_indicator_view);
		hintText = (TextView) findViewById(R.id.bp_apply_4_tip_text);
		photoView1 = (ImageView) findViewById(R.id.cp_apply_4_image_1);
		photoView1.setOnClickListener(this);
		photoView2 = (ImageView) findViewById(R.id.cp_apply_4_image_2);
		photoView2.setOnClickListener(this);
		photoView3 = (ImageView) findViewById(R.id.cp_apply_4_image_3);
		photoView3.setOnClickListener(this);
		placeholder1 = findViewById(R.id.cp_apply_4_placeholder_1);
		placeholder1.setOnClickListener(this);
		placeholder2 = findViewById(R.id.cp_apply_4_placeholder_2);
		placeholder2.setOnClickListener(this);
		placeholder3 = findViewById(R.id.cp_apply_4_placeholder_3);
		placeholder3.setOnClickListener(this);
		findViewById(R.id.bp_apply_4_submit_button).setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			// The image is decoded before the request code is checked, so a result under any other
			// code is decoded and then dropped.
			Bitmap bitmap = BitmapUtil2.decodeUri(this, data.getData());
			switch (requestCode) {
			case 546:
				bitmap2 = bitmap;
				photoView2.setImageBitmap(bitmap2);
				placeholder2.setVisibility(View.GONE);
				validateInput();
				break;
			case 273:
				bitmap1 = bitmap;
				photoView1.setImageBitmap(bitmap1);
				placeholder1.setVisibility(View.GONE);
				validateInput();
				break;
			case 819:
				bitmap3 = bitmap;
				photoView3.setImageBitmap(bitmap3);
				placeholder3.setVisibility(View.GONE);
				validateInput();
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cp_apply_4_placeholder_1:
		case R.id.cp_apply_4_image_1:
			// The code passed here picks the slot that the result fills: 273 for slot 1, 546 for
			// slot 2 and 819 for slot 3.
			CallUtil.pickPhoto(this, 273);
			break;
		case R.id.cp_apply_4_placeholder_2:
		case R.id.cp_apply_4_image_2:
			CallUtil.pickPhoto(this, 546);
			break;
		case R.id.cp_apply_4_placeholder_3:
		case R.id.cp_apply_4_image_3:
			CallUtil.pickPhoto(this, 819);
			break;
		case R.id.bp_apply_4_submit_button:
			submitApplication();
			break;
		default:
			break;
		}
	}

	private void submitApplication() {
		showLoading();
		uploadPhotos();
	}

	/**
	 * Each empty slot is marked done and checked at once. With no photos, the third check sends
	 * the request directly; otherwise the request can only go out after the pending uploads, whose
	 * callbacks receive this activity.
	 */
	private void uploadPhotos() {
		if (bitmap1 == null) {
			photo1Done = true;
			submitIfReady();
		} else {
			ImageUploader.upload(bitmap1, uuid1, "101", new Photo1UploadCallback(this));
		}
		if (bitmap2 == null) {
			photo2Done = true;
			submitIfReady();
		} else {
			ImageUploader.upload(bitmap2, uuid2, "102", new Photo2UploadCallback(this));
		}
		if (bitmap3 == null) {
			photo3Done = true;
			submitIfReady();
		} else {
			ImageUploader.upload(bitmap3, uuid3, "103", new Photo3UploadCallback(this));
		}
	}

	/**
	 * Requires all three photos; if one is missing, the badge shows "3" on the error background.
	 */
	private boolean validateInput() {
		if (bitmap1 == null || bitmap2 == null || bitmap3 == null) {
			indicatorView.setBackgroundColor(getResources().getColor(R.color._737373));
			hintText.setText("3");
			hintText.setBackgroundResource(R.drawable.bp_apply_err_num_bg);
			return false;
		} else {
			indicatorView.setBackgroundColor(getResources().getColor(R.color._75BB33));
			hintText.setText("");
			hintText.setBackgroundResource(R.drawable.bp_apply_num_bg);
			return true;
		}
	}

	Handler uiHandler = new UploadHandler(this);

	final void submitIfReady() {
		if (photo1Done && photo2Done && photo3Done) {
			// A missing photo is sent as an empty name: with only slot 1 filled, the names are
			// "<uuid1>.jpg", "" and "".
			String uuid1Str = bitmap1 != null ? uuid1 + ".jpg" : "";
			String uuid2Str = bitmap2 != null ? uuid2 + ".jpg" : "";
			String uuid3Str = bitmap3 != null ? uuid3 + ".jpg" : "";
			// The account phone comes from the stored "phoneno" preference, while the applicant's
			// phone is the "tel" extra from step two.
			String url = ApiUrls.shopApplyUrl("", PrefsUtil.getString(this, "phoneno", ""), applicantName, "", "", "", "0", uuid1Str, uuid2Str, uuid3Str, cardNumber, province, city, district, longitude, latitude, address, phone, "0", "");
			RequestManager.getInstance().request(false, url, new SubmitCallback(this, context));
		}
	}

}
