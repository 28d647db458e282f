/*
 * Writes the three picker selections into the area field, joined by single spaces, then dismisses
 * the picker dialog.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.ui.ScrollerNumberPicker;

/**
 * 选择器的确认按钮触发事件 点击将选择地址
 */
class RegionPickerConfirmListener implements View.OnClickListener {
	final EditAddressActivity activity;
	final ScrollerNumberPicker pickerProvinces;
	final ScrollerNumberPicker pickerCities;
	final ScrollerNumberPicker pickerDistricts;

	RegionPickerConfirmListener(EditAddressActivity activity,
			ScrollerNumberPicker pickerProvinces, ScrollerNumberPicker pickerCities,
			ScrollerNumberPicker pickerDistricts) {
		this.activity = activity;
		this.pickerProvinces = pickerProvinces;
		this.pickerCities = pickerCities;
		this.pickerDistricts = pickerDistricts;
	}

	@Override
	public void onClick(View v) {
		// For selections "A", "B" and "C" the field reads "A B C"; EditAddressSaveListener later
		// saves this text, trimmed, as the area.
		activity.areaText.setText(pickerProvinces.getSelectedText() + " " + pickerCities.getSelectedText() + " " + pickerDistricts.getSelectedText());
		activity.pickerDialog.dismiss();
	}
}
