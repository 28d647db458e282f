/*
 * Closes the city picker dialog for step 3 by copying the picker's selected text into the
 * activity's address view and dismissing the dialog, reaching both through the
 * CityPickerDialogInit2 that created it.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.ui.CityPicker;

class CityPickerConfirmListener2 implements View.OnClickListener {
	final CityPicker picker;
	final CityPickerDialogInit2 parent;

	CityPickerConfirmListener2(CityPickerDialogInit2 dialogInit, CityPicker customCityPicker) {
		this.parent = dialogInit;
		this.picker = customCityPicker;
	}

	@Override
	public void onClick(View v) {
		parent.activity.addressTextView.setText(picker.getSelected());
		parent.dialog.dismiss();
	}
}
