/*
 * Confirm button of the relogin dialog: dismisses it and opens LoginActivity with extra ismybeauty
 * = yes, leaving the beauty-parlor activity open.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;

class ReloginClickListener implements View.OnClickListener {
	final ReloginDialogInit parent;
	
	ReloginClickListener(ReloginDialogInit reloginDialogInit){
		parent = reloginDialogInit;
	}

	@Override
	public void onClick(View v) {
		parent.dialog.dismiss();
		Intent intent = new Intent(parent.activity, LoginActivity.class);
		intent.putExtra("ismybeauty", "yes");
		parent.activity.startActivity(intent);
	}
}
