/*
 * Created on the thread whose Looper it binds to, and handles messages there. Message 1 hides the
 * loading view and then shows a failure toast; all other codes are ignored.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 1: a photo failed to upload, so the application is not submitted.
 */
class UploadHandler extends Handler {
	final BPApply4Activity activity;

	UploadHandler(BPApply4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.hideLoading();
			activity.showToast("照片上传失败,请稍候再试");
			break;
		default:
			break;
		}
	}
}
