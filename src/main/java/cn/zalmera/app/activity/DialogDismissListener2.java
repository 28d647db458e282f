/*
 * Click listener that only dismisses the dialog held by the shared SettingDialogInit and does
 * nothing else.
 */
package cn.zalmera.app.activity;

import android.view.View;

/*关闭对话框的监听器*/
class DialogDismissListener2 implements View.OnClickListener {

    final SettingDialogInit holder;

    DialogDismissListener2(SettingDialogInit holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.dialog.dismiss();
    }
}
