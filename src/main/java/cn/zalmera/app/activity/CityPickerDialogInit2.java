/*
 * Wires the city picker dialog for the third application step once CustomDialog hands over its
 * inflated layout.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.Button;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CityPicker;
import cn.zalmera.app.ui.CustomDialog;

class CityPickerDialogInit2 implements CustomDialog.OnViewInit {
	final ApplyForSalonSetup3Activity activity;
	final CustomDialog dialog;

	CityPickerDialogInit2(ApplyForSalonSetup3Activity applyForSalonSetup3Activity,
			CustomDialog dialog) {
		this.activity = applyForSalonSetup3Activity;
		this.dialog = dialog;
	}

	/**
	 * Both views are looked up in the dialog's own layout. The confirm listener receives this
	 * object so it can reach the activity and the dialog later.
	 */
	@Override
	public void initView(View dialogView) {
		// 城市选择控件及确认按钮
		CityPicker customCityPicker = (CityPicker) dialogView
				.findViewById(R.id.CityPickerInDialog);
		Button confirmButton = (Button) dialogView
				.findViewById(R.id.cityPickerConfirm);
		confirmButton
				.setOnClickListener(new CityPickerConfirmListener2(this, customCityPicker));
	}
}
