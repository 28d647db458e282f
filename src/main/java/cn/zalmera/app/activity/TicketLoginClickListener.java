/*
 * Sends the user to log in from the ticket dialog: dismisses it, starts LoginActivity and finishes
 * the ticket screen.
 */
package cn.zalmera.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class TicketLoginClickListener implements View.OnClickListener {
    final CashTicketActivity activity;
    final AlertDialog dialog;

    TicketLoginClickListener(CashTicketActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent i = new Intent(activity, LoginActivity.class);
        activity.startActivity(i);
        // Because of this, going back from login does not return to the ticket screen.
        activity.finish();
    }
}
