/*
 * Connects a CustomDialog that holds a CityPicker to BPApply3Activity's region field. initView
 * must run before any confirm tap, because it stores the picker that onClick reads.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.Button;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CityPicker;
import cn.zalmera.app.ui.CustomDialog;

/**
 * Fills the region dialog; its confirm button writes the picked region into regionText and closes
 * the dialog.
 */
class RegionDialogInitListener implements CustomDialog.OnViewInit, View.OnClickListener {
	final BPApply3Activity activity;
	final CustomDialog dialog;
	private CityPicker picker;

	RegionDialogInitListener(BPApply3Activity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void initView(View dialogView) {
		picker = (CityPicker) dialogView.findViewById(R.id.CityPickerInDialog);
		Button confirmButton = (Button) dialogView.findViewById(R.id.cityPickerConfirm);
		// The listener itself handles the confirm tap.
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		activity.regionText.setText(picker.getSelected());
		dialog.dismiss();
		// Validation runs after the text is set, so it sees the newly picked region.
		activity.validateInput();
	}
}
