/*
 * Guards BaiduMapSearchActivity.searchByKeyword so that a tap on a blank box starts no search.
 */
package cn.zalmera.app.activity;

import android.view.View;

/**
 * A tap on the search box searches when it holds a keyword.
 */
class SearchEditClickListener implements View.OnClickListener {
	final BaiduMapSearchActivity activity;

	SearchEditClickListener(BaiduMapSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// trim makes a box holding only spaces count as empty.
		if (activity.searchEdit.getText().toString().trim().length() > 0) {
			activity.searchByKeyword();
		}
	}
}
