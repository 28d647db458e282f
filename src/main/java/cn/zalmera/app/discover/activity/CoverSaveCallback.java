/*
 * Whenever onResponse is called, shows the save-material success toast and finishes
 * CoverEditActivity. The response body is never read, so every reply that arrives here ends the
 * screen the same way.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;

import cn.zalmera.app.net.DialogCallback;

class CoverSaveCallback extends DialogCallback {
    final CoverEditActivity activity;
    CoverSaveCallback(CoverEditActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.showToast("保存素材成功");
        activity.finish();
    }
}
