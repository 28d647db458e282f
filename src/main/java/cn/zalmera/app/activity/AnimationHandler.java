/*
 * Runs the loading indicator of the map address screen from two message codes. Code 1 loads the
 * slide-up animation, hides the POI list, and shows and animates the loading view. It then posts 0
 * to activity.handler thirty seconds later as a timeout. Code 0 stops the animation and hides the
 * view, and other codes are ignored.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;

import cn.zalmera.app.R;

class AnimationHandler extends Handler {
	final SelectAddressForMapActivity activity;
	AnimationHandler(SelectAddressForMapActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			SelectAddressForMapActivity.animation = AnimationUtils.loadAnimation(SelectAddressForMapActivity.appContext,
					R.anim.push_up_in);
			activity.poiListView.setVisibility(View.GONE);
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.loadingView.startAnimation(SelectAddressForMapActivity.animation);
			// hide the loading view again after 30 seconds
			if (activity.loadingView != null
					&& activity.loadingView.getVisibility() == View.VISIBLE) {
				activity.handler.sendEmptyMessageDelayed(0,
						30000);
			}
			break;
		case 0:
			if (activity.loadingView != null) {
				activity.loadingView.clearAnimation();
				activity.loadingView.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}
}
