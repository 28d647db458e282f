/*
 * Completion callback for the first of BPApply4Activity's three photo uploads.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.net.ResponseCallback;

/**
 * Marks photo 1 as uploaded and submits once all three are done; a failed upload is reported
 * through the screen's UploadHandler.
 */
class Photo1UploadCallback implements ResponseCallback {
	final BPApply4Activity activity;

	Photo1UploadCallback(BPApply4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String res) {
		activity.photo1Done = true;
		// Every photo callback calls submitIfReady, so submission happens in whichever callback
		// finishes last.
		activity.submitIfReady();
	}

	@Override
	public void onError(Object e) {
		// The error object is dropped; only message 1 reaches uiHandler.
		activity.uiHandler.sendEmptyMessage(1);
	}
}
