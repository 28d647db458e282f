/*
 * Click listener that only calls the map address screen's locateCurrent().
 */
package cn.zalmera.app.activity;

import android.view.View;

class MapActionClickListener implements View.OnClickListener {
	final SelectAddressForMapActivity activity;
	MapActionClickListener(SelectAddressForMapActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.locateCurrent();
	}
}
