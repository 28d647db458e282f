/*
 * Cancel button of the relogin dialog; it only dismisses the dialog that ReloginDialogInit holds.
 */
package cn.zalmera.app.activity;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
	final ReloginDialogInit parent;
	
	DialogCancelClickListener(ReloginDialogInit reloginDialogInit){
		parent = reloginDialogInit;
	}

	@Override
	public void onClick(View v) {
		parent.dialog.dismiss();
	}
}
