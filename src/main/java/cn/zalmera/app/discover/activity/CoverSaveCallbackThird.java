/*
 * Whenever onResponse is called, shows the save-material success toast and finishes
 * CoverEditActivity. The body passed in is ignored, so any reply reaching this method ends the
 * edit screen.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;

import cn.zalmera.app.net.DialogCallback;

class CoverSaveCallbackThird extends DialogCallback {
    final CoverEditActivity activity;

    CoverSaveCallbackThird(CoverEditActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.showToast("保存素材成功");
        activity.finish();
    }
}
