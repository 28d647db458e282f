package cn.zalmera.app.fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Calls dismissWithAnimation() on the dialog given at construction, not on the one passed to the click.
 */
class DialogConfirmListener implements SweetAlertDialog.OnSweetClickListener {

	final ShopFragment fragment;
	final SweetAlertDialog dialog;

	DialogConfirmListener(ShopFragment fragment, SweetAlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(SweetAlertDialog sDialog) {
		dialog.dismissWithAnimation();
	}
};
