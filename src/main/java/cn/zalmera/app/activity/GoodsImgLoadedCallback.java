/*
 * When loading completes, sets isCountdownStarted and hides the divider if GoodsImgHandler has
 * already set isCountdownEnded on message 293.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.callback.LoadCallback;

class GoodsImgLoadedCallback implements LoadCallback {
	final GoodsImgActivity activity;

	GoodsImgLoadedCallback(GoodsImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		activity.isCountdownStarted = true;
		if (activity.isCountdownEnded) {
			activity.divider.setVisibility(View.INVISIBLE);
		}

	}
}
