/*
 * Image load callback for the service screen. It marks the screen initialized and hides the
 * placeholder only if isDataLoaded is already set; message 293 does the same check in the other
 * order.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.callback.LoadCallback;

class ImageLoadedListener implements LoadCallback {
	final ServiceImgActivity activity;
	ImageLoadedListener(ServiceImgActivity activity){
		this.activity = activity;
	}
	@Override
	public void onComplete() {
		activity.isInitialized = true;
		if (activity.isDataLoaded) {
			activity.placeholderView.setVisibility(View.INVISIBLE);
		}
	}
}
