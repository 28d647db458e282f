/*
 * Closes the given ticket result dialog on click; it only dismisses the dialog and leaves the
 * ticket screen open.
 */
package cn.zalmera.app.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final CashTicketActivity activity;
    final AlertDialog dialog;

    DialogDismissListener(CashTicketActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
