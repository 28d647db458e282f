/*
 * Wires the bt_confirm and bt_cancel buttons in a CustomDialog's view to DialogConfirmListener and
 * DialogDismissListener2, giving both listeners this object, which carries the SettingActivity and
 * the dialog.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

class SettingDialogInit implements CustomDialog.OnViewInit {

    final SettingActivity activity;
    final CustomDialog dialog;

    SettingDialogInit(SettingActivity activity, CustomDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void initView(View rootView) {

        View confirmBtn = rootView.findViewById(R.id.bt_confirm);
        View dismissBtn = rootView.findViewById(R.id.bt_cancel);
        confirmBtn.setOnClickListener(new DialogConfirmListener(this));
        dismissBtn.setOnClickListener(new DialogDismissListener2(this));
    }
}
