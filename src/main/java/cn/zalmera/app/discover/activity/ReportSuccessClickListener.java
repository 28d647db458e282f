/*
 * On tap, shows a report-success toast on TreeDetailActivity and dismisses the dialog. No request
 * is sent from here.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;

class ReportSuccessClickListener implements View.OnClickListener {
    final ReportDialogInitializer owner;

    ReportSuccessClickListener(ReportDialogInitializer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showToast("举报成功");
        owner.dialog.dismiss();
    }
}
