/*
 * After a reply is posted, sends 296 so the input is reset, then leaves reply mode and reloads the
 * comments. Failures are ignored, so reply mode stays on.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.net.ResponseCallback;

class ReplyCallback implements ResponseCallback {
    final InteractDetailsActivity activity;

    ReplyCallback(InteractDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        this.activity.handler.sendEmptyMessage(296);
        this.activity.isReplyMode = false;
        this.activity.loadComments();
    }

    @Override
    public void onError(Object errorInfo) {
    }
}
