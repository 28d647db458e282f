/*
 * Handler bound to an explicit Looper that calls back into BaiDuNavActivity to show the
 * destination layer.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1, sent 5 s after each resume, shows the destination marker layer.
 */
class BaiDuNavHandler extends Handler {
	final BaiDuNavActivity activity;

	BaiDuNavHandler(BaiDuNavActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other message codes are ignored.
		if (msg.what == 1) {
			activity.showCustomizedLayer2();
		}
	}
}
