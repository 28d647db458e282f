/*
 * Starts the first step of the salon application with BaseInfo.isReApplyForSalon set to true, then
 * finishes the current activity.
 */
package cn.zalmera.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.zalmera.app.beans.BaseInfo;

class ReApplyClickListener implements View.OnClickListener {
	final Activity activity;
	
	ReApplyClickListener(Activity actitvity){
		activity = actitvity;
	}
	
	@Override
	public void onClick(View v) {
		BaseInfo.isReApplyForSalon = true;
		Intent intent = new Intent(activity, ApplyForSalonSetup1Activity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
