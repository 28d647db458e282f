/*
 * Main-screen dialog button: closes the dialog first, then clears the stored login through
 * MainActivity.clearLoginInfo.
 */
package cn.zalmera.app.activity;

import android.content.DialogInterface;

/**
 * 首页确认监听器
 * 
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	
	ConfirmClickListener(MainActivity mainActivity){
		activity = mainActivity;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
		activity.clearLoginInfo();
	}
}
