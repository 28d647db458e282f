/*
 * On click, logs out through the activity held by SettingDialogInit, then dismisses that same
 * holder's dialog.
 */
package cn.zalmera.app.activity;

import android.view.View;

/*退出登录并关闭对话框的监听器*/
class DialogConfirmListener implements View.OnClickListener {

    final SettingDialogInit holder;

    DialogConfirmListener(SettingDialogInit holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.activity.logout2();
        holder.dialog.dismiss();
    }
}
