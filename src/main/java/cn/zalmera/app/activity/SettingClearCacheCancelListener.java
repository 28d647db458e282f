/*
 * Closes the clear-cache confirmation dialog held by the init object without clearing anything.
 */
package cn.zalmera.app.activity;

import android.view.View;

class SettingClearCacheCancelListener implements View.OnClickListener {

    final SettingClearCacheDialogInit listener;

    SettingClearCacheCancelListener(SettingClearCacheDialogInit listener) {

        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

        listener.dialog.dismiss();
    }
}
