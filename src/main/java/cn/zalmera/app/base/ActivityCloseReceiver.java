/*
 * Closes its activity on an app-wide close broadcast: closeCode 0 finishes every receiving
 * activity, and closeCode 1 finishes only the one whose class name matches the className extra.
 */
package cn.zalmera.app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zalmera.app.util.LogUtil;

/**
 * 接受销毁Activity的广播
 */
class ActivityCloseReceiver extends BroadcastReceiver {

	final BaseActivity activity;

	ActivityCloseReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra yields -2, which matches neither branch, so the activity stays open.
		int closeCode = intent.getIntExtra("closeCode", -2);
		LogUtil.log("--className---" + activity.getClass().getName() + "------- closeCode --------------" + closeCode);
		if (closeCode == 0) {
			activity.finish();
		} else if (closeCode == 1) {
			String className = intent.getStringExtra("className");
			if (activity.getClass().getName().equals(className)) {
				activity.finish();
			}
		}
	}
}
