/*
 * Wires the two buttons of a CustomDialog's layout once its view is created. It keeps the dialog
 * so that either button can close it.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.util.CallUtil;

/**
 * Fills the contact dialog of the salon page: confirm dials the application hotline, cancel only
 * closes the dialog.
 */
class ContactDialogInitListener implements CustomDialog.OnViewInit {

	final MyBeautyParlorActitvity activity;
	final CustomDialog dialog;

	ContactDialogInitListener(MyBeautyParlorActitvity actitvity, CustomDialog customDialog) {
		activity = actitvity;
		dialog = customDialog;
	}

	@Override
	public void initView(View view) {
		view.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing first closes the dialog before control moves to dialing.
				dialog.dismiss();
				CallUtil.dial(activity, "000-00000000");
			}
		});
		view.findViewById(R.id.dialog_calcel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
