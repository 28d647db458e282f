/*
 * Completion callback for the second of BPApply4Activity's three photo uploads.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.net.ResponseCallback;

/**
 * Marks photo 2 as uploaded and submits once all three are done; a failed upload is reported
 * through the screen's UploadHandler.
 */
class Photo2UploadCallback implements ResponseCallback {
	final BPApply4Activity activity;

	Photo2UploadCallback(BPApply4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String res) {
		activity.photo2Done = true;
		// Uploads may finish in any order; submitIfReady runs after each one and decides whether
		// all three are done.
		activity.submitIfReady();
	}

	@Override
	public void onError(Object e) {
		// The error object is dropped; only message 1 reaches uiHandler.
		activity.uiHandler.sendEmptyMessage(1);
	}
}
