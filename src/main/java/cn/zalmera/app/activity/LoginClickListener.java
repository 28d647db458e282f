/*
 * Sends the user from any activity to LoginActivity after setting the shared isReApplyForSalon
 * flag to false, then finishes the current activity.
 */
package cn.zalmera.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.zalmera.app.beans.BaseInfo;

class LoginClickListener implements View.OnClickListener {
	
	final Activity activity;
	
	LoginClickListener(Activity actitvity){
		activity = actitvity;
	}
	
	@Override
	public void onClick(View v) {
		BaseInfo.isReApplyForSalon = false;
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
