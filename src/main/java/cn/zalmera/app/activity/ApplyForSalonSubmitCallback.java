/*
 * Bridges RequestManager's callbacks to ApplyForSalonSetup4Activity's handler. The handler was
 * created with the activity, so the reply is processed on the main thread.
 */
package cn.zalmera.app.activity;

import android.os.Message;

import cn.zalmera.app.net.ResponseCallback;

/**
 * Hands the audit submission reply to SubmitAuditHandler: 1 with the body, 2 on failure.
 */
class ApplyForSalonSubmitCallback implements ResponseCallback {
	final ApplyForSalonSetup4Activity activity;

	ApplyForSalonSubmitCallback(ApplyForSalonSetup4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String res) {
		// obtainMessage takes a Message from the pool and sets its target to this handler.
		Message msg = activity.handler.obtainMessage(1);
		msg.obj = res;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onError(Object e) {
		activity.handler.sendEmptyMessage(2);
	}
}
