/*
 * Closes the confirm dialog held by its ConfirmDialogViewInit when the cancel button is clicked.
 */
package cn.zalmera.app.adapter;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final ConfirmDialogViewInit viewInit;

    DismissDialogClickListener(ConfirmDialogViewInit viewInit) {
        this.viewInit = viewInit;
    }

    @Override
    public void onClick(View v) {
        viewInit.dialog.dismiss();
    }
}
