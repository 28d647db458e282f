/*
 * Sets BaiduMapSearchActivity's search field to an empty string when tapped.
 */
package cn.zalmera.app.activity;

import android.view.View;

/**
 * Empties the search box.
 */
class ClearClickListener implements View.OnClickListener {
	final BaiduMapSearchActivity activity;

	ClearClickListener(BaiduMapSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchEdit.setText("");
	}
}
