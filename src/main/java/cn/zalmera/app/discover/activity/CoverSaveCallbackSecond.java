/*
 * Whenever onResponse is called, shows the save-material success toast and finishes
 * CoverEditActivity. The response string is not inspected, so the screen closes whatever the
 * server returned.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;

import cn.zalmera.app.net.DialogCallback;

class CoverSaveCallbackSecond extends DialogCallback {
    final CoverEditActivity activity;

    CoverSaveCallbackSecond(CoverEditActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.showToast("保存素材成功");
        activity.finish();
    }
}
