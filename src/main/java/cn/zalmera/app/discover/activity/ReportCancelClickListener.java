/*
 * Dismisses the report dialog when its cancel button is tapped, sending nothing.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;

class ReportCancelClickListener implements View.OnClickListener {
    final ReportDialogInitializer owner;

    ReportCancelClickListener(ReportDialogInitializer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
