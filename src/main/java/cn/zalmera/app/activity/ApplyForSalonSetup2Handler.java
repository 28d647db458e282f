/*
 * Handles the salon application's second-step messages on the thread that created it, keeping all
 * state in fields of the owning activity. Code 1 stores FTP settings sent by
 * SalonSetup2UploadCallback, code 2 announces one photo finished by ImageUploadTask2, code 3
 * reports a failed upload, and code 4 is the per-second tick from CountdownThread3.
 */
package cn.zalmera.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美容院申请第二步：处理FTP配置、照片上传结果及上传超时
 */
@SuppressLint("HandlerLeak")
class ApplyForSalonSetup2Handler extends Handler {
	final ApplyForSalonSetup2Activity activity;

	ApplyForSalonSetup2Handler(ApplyForSalonSetup2Activity applyForSalonSetup2Activity) {
		super();
		this.activity = applyForSalonSetup2Activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			JSONObject ftpData = (JSONObject) msg.obj;
			try {
				// ImageUploadTask2 later passes these five values to FtpUploader.uploadFile in
				// this same order. A missing key throws at its own line, so the fields set before
				// it keep their new values.
				activity.logText = ftpData.getString("ftpurl");
				activity.retryCount = ftpData.getInt("ftpport");
				activity.businessLabel = ftpData.getString("ftpuser");
				activity.positiveLabel = ftpData.getString("ftppassword");
				activity.identityLabel = ftpData.getString("ftppath");
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		case 2:
			
			String text = (String) msg.obj;

			Toast.makeText(activity, text, 0).show();
			// This check runs on every success message. The three names are saved and step 3 opens
			// only while handling a message at a time when all three flags are true.
			if ( activity.positiveUploaded
					&& activity.identityUploaded
					&& activity.businessUploaded) {

				SharedPreferences.Editor edit = activity.prefs.edit();
				edit.putString("business_pic_name",
						activity.businessGuid);
				edit.putString("positive_pic_name",
						activity.positiveGuid);
				edit.putString("identity_pic_name",
						activity.identityGuid);
				edit.commit();

				activity.progressDialog.cancel();
				Intent intent = new Intent(
						activity,
						ApplyForSalonSetup3Activity.class);
				activity.startActivity(intent);
			}
			break;

		case 3:
			activity.progressDialog.cancel();

			// A failed upload gives each photo a new random name of the form <uuid>.jpg and makes
			// the submit view fully opaque again.
			activity.businessUuid = UUID.randomUUID();
			activity.positiveUuid = UUID.randomUUID();
			activity.identityUuid = UUID.randomUUID();

			activity.businessGuid = activity.businessUuid.toString() + ".jpg";
			activity.positiveGuid = activity.positiveUuid.toString() + ".jpg";
			activity.identityGuid = activity.identityUuid.toString() + ".jpg";
			Toast.makeText(activity, "照片上传失败,请稍候再试",
					0).show();
			activity.submitView.setAlpha(1);
			break;
			
		case 4:
			activity.uploadIndex++;

			// Ticks come once per second, so 15 is about 15 seconds. At that point the photos are
			// renamed as in case 3 but without a toast, the counter returns to 0, and clearing
			// uploading ends CountdownThread3's loop.
			if (activity.uploadIndex == 15) {
				activity.progressDialog.cancel();

				activity.businessUuid = UUID.randomUUID();
				activity.positiveUuid = UUID.randomUUID();
				activity.identityUuid = UUID.randomUUID();
	    	
				activity.businessGuid =  activity.businessUuid.toString() + ".jpg";
				activity.positiveGuid =  activity.positiveUuid.toString() + ".jpg";
				activity.identityGuid =  activity.identityUuid.toString() + ".jpg";
	        	
	        	activity.submitView.setAlpha(1);
	        	activity.uploadIndex = 0;
	        	activity.uploading = false;
			}
			
			break;
		}
	}
}
