/*
 * Whenever onResponse is called, shows the shorter 成功保存 toast and finishes CoverEditActivity. The
 * response body is not parsed, so any reply delivered here closes the screen.
 */
package cn.zalmera.app.discover.activity;

import android.content.Context;

import cn.zalmera.app.net.DialogCallback;

class CoverSaveSuccessCallback extends DialogCallback {
    final CoverEditActivity activity;

    CoverSaveSuccessCallback(CoverEditActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.showToast("成功保存");
        activity.finish();
    }
}
