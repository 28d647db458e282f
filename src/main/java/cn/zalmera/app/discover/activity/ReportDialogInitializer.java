/*
 * Attaches the report dialog's two buttons when CustomDialog builds its content. Report shows a
 * success toast and closes the dialog; cancel only closes it. Both listeners read activity and
 * dialog from this object.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

class ReportDialogInitializer implements CustomDialog.OnViewInit {
    final TreeDetailActivity activity;
    final CustomDialog dialog;

    ReportDialogInitializer(TreeDetailActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void initView(View contentView) {
        contentView.findViewById(R.id.btn_report).setOnClickListener(new ReportSuccessClickListener(this));
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new ReportCancelClickListener(this));
    }
}
