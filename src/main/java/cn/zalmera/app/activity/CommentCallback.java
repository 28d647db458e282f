/*
 * After a comment is posted, sends message 294 so the input is cleared and hidden, then reloads
 * the comment list. Failures are ignored, which leaves the typed text in place.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.net.ResponseCallback;

class CommentCallback implements ResponseCallback {
    final InteractDetailsActivity activity;

    CommentCallback(InteractDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        this.activity.handler.sendEmptyMessage(294);
        this.activity.loadComments();
    }

    @Override
    public void onError(Object errorInfo) {
    }
}
