/*
 * Wires the go-login dialog's two buttons once the CustomDialog's view is ready. Login dismisses
 * the dialog and opens LoginActivity; cancel only dismisses. Both listeners read the dialog,
 * context and extra key through their reference to this object.
 */
package cn.zalmera.app.util;

import android.content.Context;
import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

final class DialogViewInitializer implements CustomDialog.OnViewInit {
	final CustomDialog dialog;
	final Context context;
	final String extraKey;

	DialogViewInitializer(CustomDialog dialog, Context context, String extraKey) {
		this.dialog = dialog;
		this.context = context;
		this.extraKey = extraKey;
	}

	@Override
	public void initView(View view) {
		View btnLogin = view.findViewById(R.id.text_dialog_go_login);
		View btnCancel = view.findViewById(R.id.text_dialog_cancel);
		btnLogin.setOnClickListener(new LoginClickListener(this));
		btnCancel.setOnClickListener(new DismissClickListener(this));
	}
}
