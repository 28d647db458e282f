/*
 * Starts a keyword search on BaiduMapSearchActivity when its search button is tapped.
 */
package cn.zalmera.app.activity;

import android.view.View;

/**
 * Empty or whitespace-only input never starts a search.
 */
class BaiduMapSearchClickListener implements View.OnClickListener {
	final BaiduMapSearchActivity activity;

	BaiduMapSearchClickListener(BaiduMapSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The check uses the trimmed length, so input made only of spaces is ignored.
		if (activity.searchEdit.getText().toString().trim().length() > 0) {
			activity.searchByKeyword();
		}
	}
}
