/*
 * Second step of the salon application. The user picks three photos from the gallery (business
 * licence, ID front, ID back), which are previewed and re-encoded as JPEG bytes in memory.
 * onCreate stores the instance, opens the same preferences as step 1, sends a getpicpath request
 * handled by SalonSetup2UploadCallback, and wires clicks. It then creates three random ".jpg"
 * names and records them in a PictureGuid. Picks come back in onActivityResult keyed by request
 * code. On submit with all three set, a non-cancelable progress dialog appears, a CountdownThread3
 * starts, and three ImageUploadTask2 threads upload in parallel; with any photo missing, step 3
 * opens directly.
 */
package cn.zalmera.app.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.PictureGuid;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.BitmapUtil;
import cn.zalmera.app.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 申请开店第2步上传证件照片界面
 *
 */
public class ApplyForSalonSetup2Activity extends BaseActivity implements OnClickListener{

	private View backView;
	View submitView;

	private ImageView businessImage;
	private ImageView positiveImage;
	private ImageView identityImage;

	private boolean businessSet;
	private boolean positiveSet;
	private boolean identitySet;

	private TextView businessHint;
	private TextView positiveHint;
	private TextView identityHint;

	/**
	 * Compile-time constants, so they can serve as case labels in onActivityResult. Each pick
	 * button uses its own code so the result reaches the matching image.
	 */
	private final int requestBusiness=0;
	private final int requestPositive=1;
	private final int requestIdentity=2;
	private final String logTag="ApplyForSalonSetup2Activity";

	String businessLabel;
	String positiveLabel;
	String identityLabel;

	UUID businessUuid ;
	UUID positiveUuid;
	UUID identityUuid;

	String businessGuid ;
	String positiveGuid;
	String identityGuid;

	int retryCount;
	/**
	 * Each stream holds the JPEG bytes of the latest pick for that slot. It is null until a photo
	 * is picked and is replaced on every new pick.
	 */
	private InputStream businessStream;
	private InputStream positiveStream;
	private InputStream identityStream;

	boolean businessUploaded;
	boolean positiveUploaded;
	boolean identityUploaded;

	SweetAlertDialog progressDialog;
	SharedPreferences prefs;
	private PictureGuid pictureGuid;

	boolean uploading;
	int uploadIndex;

	String logText;

	Handler handler = new ApplyForSalonSetup2Handler(this);

	private void requestPicPaths(){
		Map<String, String> params = new HashMap<String, String>();
		// pictype 102 is sent as a plain nested data object, not Base64.
		params.put("json", "{name:\"getpicpath\", data:{ "
				+ "pictype:102}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new SalonSetup2UploadCallback(this));
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()){
			case R.id.applyforsalon_setup1_back:
				finish();
				break;
			case R.id.applyforsalon_setup3_business_image:
				intent = new Intent();
				intent.setAction("android.intent.action.PICK");
				intent.setType("image/*");
				startActivityForResult(intent, requestBusiness);
				break;
			case R.id.applyforsalon_setup3_positive_image:
				intent = new Intent();
				intent.setAction("android.intent.action.PICK");
				intent.setType("image/*");
				startActivityForResult(intent, requestPositive);
				break;
			case R.id.applyforsalon_setup3_identity_image:
				intent = new Intent();
				intent.setAction("android.intent.action.PICK");
				intent.setType("image/*");
				startActivityForResult(intent, requestIdentity);
				break;
			case R.id.applyforsalon_setup3_next_button:
				//将所选的营业照片，身份证正面照，身份证反面照上传

				if(!businessSet||!positiveSet||!identitySet){
					//如果营业执照照片、身份证正面、身份证反面没有设置全部齐全，则直接进入下一步
					startActivity(new Intent(this,ApplyForSalonSetup3Activity.class));
					break;
				}

				// The submit view is dimmed to half opacity while the upload runs.
				submitView.setAlpha(0.5f);
				progressDialog = new SweetAlertDialog(this,5);
				progressDialog.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
				// Non-cancelable, so back cannot dismiss the dialog while the uploads are running.
				progressDialog.setCancelable(false);
				progressDialog.setTitleText("照片上传中,请稍等片刻");
				progressDialog.show();

				uploading=true;
				uploadPictures();
				break;
		}
	}

	/**
	 * 启动上传
	 */
	private void uploadPictures() {
		// The countdown thread is started first, then the three upload threads, which run
		// concurrently. Each task receives its slot's generated name and its stream.
		new CountdownThread3(this).start();
		//图片提交线程
		ImageUploadTask2 businessTask = new ImageUploadTask2(this,businessGuid,businessStream);
		ImageUploadTask2 positiveTask = new ImageUploadTask2(this,positiveGuid,positiveStream);
		ImageUploadTask2 identityTask = new ImageUploadTask2(this,identityGuid,identityStream);

		Thread t1 = new Thread(businessTask);
		Thread t2 = new Thread(positiveTask);
		Thread t3 = new Thread(identityTask);

		t1.start();
		t2.start();
		t3.start();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
			case requestBusiness:
				// data is null when the picker returns nothing, and then the slot keeps its
				// previous state.
				if(data != null){
					Uri uri1 = data.getData();
					LogUtil.debug("uri==" + uri1);
					Bitmap bmp;
					ByteArrayOutputStream baos;
					// A path ending in jpg or png is decoded as a file path directly. Any other
					// path is resolved through the content resolver's "_data" column. For example,
					// a media URI whose path ends in a numeric id takes the cursor branch.
					if(uri1.getPath().endsWith("jpg") || uri1.getPath().endsWith("png")){
						bmp = BitmapUtil.decodeSampledBitmap(uri1.getPath());
					} else{
						ContentResolver res = getContentResolver();
						Cursor returncursor = res.query(uri1, null, null, null, null);
						returncursor.moveToFirst();

						String music_area = returncursor.getString(returncursor.getColumnIndex("_data"));

						bmp = BitmapUtil.decodeSampledBitmap(music_area);
					}

					businessImage.setImageBitmap(bmp);
					businessSet = true;
					businessHint.setVisibility(View.GONE);

					baos = new ByteArrayOutputStream();
					// Every pick is re-encoded as JPEG at quality 100 whatever its source format,
					// so the bytes match the ".jpg" names from onCreate.
					bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);

					byte[] buf = baos.toByteArray();

					// A fresh stream starts at position 0 over the compressed bytes. Reading
					// consumes it, so each stream yields its bytes once.
					businessStream = new ByteArrayInputStream(buf);
				}

				break;
			case requestPositive:

				if(data != null){
					Uri uri2 = data.getData();
					LogUtil.debug("uri==" + uri2);
					Bitmap bmp;
					ByteArrayOutputStream baos;

					if(uri2.getPath().endsWith("jpg") || uri2.getPath().endsWith("png")){
						bmp = BitmapUtil.decodeSampledBitmap(uri2.getPath());

					}else{
						ContentResolver res = getContentResolver();
						Cursor returncursor = res.query(uri2, null, null, null, null);
						returncursor.moveToFirst();

						String music_area = returncursor.getString(returncursor.getColumnIndex("_data"));

						bmp = BitmapUtil.decodeSampledBitmap(music_area);
					}

					positiveImage.setImageBitmap(bmp);
					positiveSet = true;
					positiveHint.setVisibility(View.GONE);

					baos = new ByteArrayOutputStream();
					bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);

					byte[] buf = baos.toByteArray();

					positiveStream = new ByteArrayInputStream(buf);
				}

				break;
			case requestIdentity:

				if(data != null){
					Uri uri3 = data.getData();
					LogUtil.debug("uri==" + uri3);
					Bitmap bmp;
					ByteArrayOutputStream baos;

					if(uri3.getPath().endsWith("jpg") || uri3.getPath().endsWith("png")){
						bmp = BitmapUtil.decodeSampledBitmap(uri3.getPath());
					} else{
						ContentResolver res = getContentResolver();
						Cursor returncursor = res.query(uri3, null, null, null, null);
						returncursor.moveToFirst();

						String music_area = returncursor.getString(returncursor.getColumnIndex("_data"));

						bmp = BitmapUtil.decodeSampledBitmap(music_area);
					}

					identityImage.setImageBitmap(bmp);
					identitySet = true;
					identityHint.setVisibility(View.GONE);

					baos = new ByteArrayOutputStream();
					bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);

					byte[] buf = baos.toByteArray();

					identityStream = new ByteArrayInputStream(buf);

					// Full opacity is restored here, in the identity branch only, once all three
					// set flags are true.
					if(identitySet&&positiveSet&&businessSet){
						submitView.setAlpha(1f);
					}
				}

				break;

		}
	}

	private void bindListeners() {
		backView.setOnClickListener(this);
		submitView.setOnClickListener(this);

		businessImage.setOnClickListener(this);
		positiveImage.setOnClickListener(this);
		identityImage.setOnClickListener(this);
	}

	private void findViews() {
		backView = findViewById(R.id.applyforsalon_setup1_back);
		submitView = findViewById(R.id.applyforsalon_setup3_next_button);

		businessImage = (ImageView) findViewById(R.id.applyforsalon_setup3_business_image);
		positiveImage = (ImageView) findViewById(R.id.applyforsalon_setup3_positive_image);
		identityImage = (ImageView) findViewById(R.id.applyforsalon_setup3_identity_image);

		businessHint = (TextView) findViewById(R.id.applyforsalon_setup3_business_hint);
		positiveHint = (TextView) findViewById(R.id.applyforsalon_setup3_positive_hint);
		identityHint = (TextView) findViewById(R.id.applyforsalon_setup3_identity_hint);
	}

	public static ApplyForSalonSetup2Activity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applyfor_salon_setup2);

		// Static, and reassigned on every onCreate to the current step-2 screen.
		instance = this;

		prefs = getSharedPreferences("ApplicationInformation", Context.MODE_PRIVATE);
		pictureGuid = new PictureGuid();
		requestPicPaths();
		findViews();
		bindListeners();

		// New random names are made on every onCreate, so a recreated screen uploads under
		// different names. The ".jpg" suffix matches the JPEG encoding in onActivityResult.
		businessUuid = UUID.randomUUID();
		positiveUuid = UUID.randomUUID();
		identityUuid = UUID.randomUUID();

		businessGuid = businessUuid.toString()+".jpg";
		positiveGuid = positiveUuid.toString()+".jpg";
		identityGuid = identityUuid.toString()+".jpg";

		pictureGuid.setBusiness_guid(businessGuid);
		pictureGuid.setPositive_guid(positiveGuid);
		pictureGuid.setIdentity_guid(identityGuid);

		Log.i("aaaaaaaaaaaa",businessGuid+"\n"+positiveGuid+"\n"+identityGuid);
	}
}
