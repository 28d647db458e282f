/*
 * CustomDialog view initializer that wires the clear-cache layout's confirm and cancel buttons to
 * their listeners, passing itself so they reach both the SettingActivity and the dialog it holds.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

class SettingClearCacheDialogInit implements CustomDialog.OnViewInit {

    final SettingActivity activity;
    final CustomDialog dialog;

    SettingClearCacheDialogInit(SettingActivity activity, CustomDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void initView(View view) {

        // findViewById returns null if the layout lacks this id, and setting the listener would
        // then throw.
        view.findViewById(R.id.confirm_clear_cache).setOnClickListener(new SettingClearCacheConfirmListener(this));
        view.findViewById(R.id.cancel_clear_cache).setOnClickListener(new SettingClearCacheCancelListener(this));
    }
}
