/*
 * Hides the letter overlay with GONE; CityLetterTouchListener posts it 1000 ms after the latest
 * letter touch.
 */
package cn.zalmera.app.activity;

import android.view.View;

class HideLetterOverlayRunnable implements Runnable {
	 final CitySelectActivity activity;

	 HideLetterOverlayRunnable(CitySelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.overlay.setVisibility(View.GONE);
	}
}
