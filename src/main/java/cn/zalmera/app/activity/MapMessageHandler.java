/*
 * Drives the map screen's loading indicator from Message.what codes posted to activity.handler.
 * MapStatusHandler posts code 1 after it starts a search around the map centre.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;

import cn.zalmera.app.R;

/**
 * 1 shows the loading icon with an animation and schedules 0, which hides it after 30 s unless the
 * results hide it earlier.
 */
class MapMessageHandler extends Handler {
	final BaiduMapSearchActivity activity;

	MapMessageHandler(BaiduMapSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The animation is reloaded on every show and kept in the activity's static
			// loadingAnimation field.
			BaiduMapSearchActivity.loadingAnimation = AnimationUtils.loadAnimation(BaiduMapSearchActivity.appContext,
					R.anim.push_up_in);
			activity.poiList.setVisibility(View.GONE);
			activity.loadingIcon.setVisibility(View.VISIBLE);
			activity.loadingIcon.startAnimation(BaiduMapSearchActivity.loadingAnimation);
			activity.handler.sendEmptyMessageDelayed(0, 30000);
			break;
		case 0:
			if (activity.loadingIcon != null) {
				// The animation is cleared before the view goes GONE, so the push-up animation
				// stops rather than running on a hidden view.
				activity.loadingIcon.clearAnimation();
				activity.loadingIcon.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}
}
