/*
 * Makes BaiduMapSearchActivity's search box live: each edit either runs a keyword search or
 * returns to panel 0.
 */
package cn.zalmera.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches as the keyword is typed; an emptied box goes back to the map panel.
 */
class BaiduMapSearchTextWatcher implements TextWatcher {
	final BaiduMapSearchActivity activity;

	BaiduMapSearchTextWatcher(BaiduMapSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Every edit that leaves non-blank text starts a new search, so typing "abc" runs three
		// searches.
		if (s.toString().trim().length() > 0) {
			activity.searchByKeyword();
		} else {
			activity.switchPanel(0);
		}
	}
}
