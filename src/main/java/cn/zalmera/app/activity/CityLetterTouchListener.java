/*
 * Jumps the city list to the section of the touched index letter and shows that letter in the
 * overlay for one second.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.ui.MyLetterListView;

class CityLetterTouchListener implements MyLetterListView.OnTouchingLetterChangedListener {

	 final CitySelectActivity activity;

	CityLetterTouchListener(CitySelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouchingLetterChanged(final String s) {
		activity.isScroll = false;
		// A letter with no entry in letterIndex changes nothing but isScroll.
		if (activity.letterIndex.get(s) != null) {
			int position = activity.letterIndex.get(s);
			activity.cityListView.setSelection(position);
			activity.overlay.setText(s);
			activity.overlay.setVisibility(View.VISIBLE);
			// Removing the pending hide first makes each new touch restart the 1000 ms timer.
			activity.handler.removeCallbacks(activity.overlayHideRunnable);
			activity.handler.postDelayed(activity.overlayHideRunnable, 1000);
		}

	}
}
