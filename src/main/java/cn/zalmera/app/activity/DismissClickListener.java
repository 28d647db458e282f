/*
 * Dismisses a MainActivity dialog and sets the activity's conflictBuilder field to null, then only
 * logs; the activity itself stays open.
 */
package cn.zalmera.app.activity;

import android.content.DialogInterface;

import cn.zalmera.app.util.LogUtil;

class DismissClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	
	DismissClickListener(MainActivity mainActivity){
		activity = mainActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.conflictBuilder = null;
		LogUtil.info(" finish();");
	}
}
