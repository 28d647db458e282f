/*
 * Handler for LoadActivity that closes the activity when it receives message 291 and ignores every
 * other code.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;

class LoadHandler extends Handler {
    final LoadActivity activity;

    LoadHandler(LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 291) {
            this.activity.finish();
        }
    }
}
