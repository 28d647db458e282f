/*
 * Opens the region picker dialog on click; RegionPickerConfirmListener later writes the chosen
 * region back.
 */
package cn.zalmera.app.activity;

import android.view.View;

/**
 * 点击选择地址
 */
class EditAddressClickListener implements View.OnClickListener {
	final EditAddressActivity activity;

	EditAddressClickListener(EditAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPickerDialog();
	}
}
