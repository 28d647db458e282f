/*
 * Uploads one image stream over FTP with the server settings that handler message 1 stored on the
 * activity. It then reports back through the activity's handler: message 2 with a text naming the
 * photo whose name matched, or message 3 when the upload fails.
 */
package cn.zalmera.app.activity;

import android.os.Message;

import java.io.InputStream;

import cn.zalmera.app.util.FtpUploader;

/**
 * 上传图片
 */
class ImageUploadTask2 implements Runnable {
	final ApplyForSalonSetup2Activity activity;

	private InputStream imageStream;

	private String imageName;

	public ImageUploadTask2(ApplyForSalonSetup2Activity applyForSalonSetup2Activity,String fileName, InputStream imgStream) {

		super();
		this.activity = applyForSalonSetup2Activity;
		this.imageName = fileName;
		this.imageStream = imgStream;
	}

	@Override
	public void run() {
		Object object = new Object();
		synchronized (object) {
			if (FtpUploader.uploadFile(activity.logText, activity.retryCount, activity.businessLabel, activity.positiveLabel, activity.identityLabel,
					imageName, imageStream)) {
				// The name is checked against all three current photo names, and the matching
				// uploaded flag is set on this worker thread before the message is queued. A name
				// that matches none of them, for example after the timeout has renamed the photos,
				// sets no flag and sends no message.
				if (imageName.equals(activity.businessGuid)) {
					activity.businessUploaded = true;
					Message msg = activity.handler.obtainMessage();

	                msg.what = 2;
	                msg.obj = ("成功上传营业执照");
	                activity.handler.sendMessage(msg);
				}
				if (imageName.equals(activity.identityGuid)) {
					activity.identityUploaded = true;
					Message msg = activity.handler.obtainMessage();

	                msg.what = 2;
	                msg.obj = ("成功上传身份证背面照");
	                activity.handler.sendMessage(msg);

				}
				if (imageName.equals(activity.positiveGuid)) {
					activity.positiveUploaded = true;
					Message msg = activity.handler.obtainMessage();

	                msg.what = 2;
	                msg.obj = ("成功上传身份证正面照");
	                activity.handler.sendMessage(msg);
				}
			} else {

				activity.handler.sendEmptyMessage(3);
			}
		}

	}
}
