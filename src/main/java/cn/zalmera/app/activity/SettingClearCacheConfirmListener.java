/*
 * Clears the app cache on confirm: shows clearCacheDialog, clears the cache through AssetReader,
 * writes the new size into cacheSizeText, then closes the progress dialog and the confirmation
 * dialog.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.util.AssetReader;
import cn.zalmera.app.util.LogUtil;

class SettingClearCacheConfirmListener implements View.OnClickListener {

    final SettingClearCacheDialogInit listener;

    SettingClearCacheConfirmListener(SettingClearCacheDialogInit listener) {

        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.activity.clearCacheDialog.show();
        AssetReader.clearCache(MyApplication.getInstance());
        // An exception while the size is read is printed and skipped, so both dialogs are still
        // dismissed below.
        try {
            listener.activity.cacheSizeText.setText(AssetReader.getCacheSize(MyApplication.getInstance()));
            LogUtil.debug("cache==" + AssetReader.getCacheSize(MyApplication.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.activity.clearCacheDialog.dismiss();
        listener.dialog.dismiss();
    }
}
