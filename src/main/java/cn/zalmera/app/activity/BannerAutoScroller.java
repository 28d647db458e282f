/*
 * Wraps the banner offset into range and asks the detail handler, with code 1, to move the banner
 * on.
 */
package cn.zalmera.app.activity;

import android.os.Message;

class BannerAutoScroller implements Runnable {
    final BeautyParlorDetailActivity activity;

    BannerAutoScroller(BeautyParlorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Keeps lastOffset within the image count, e.g. 7 with 5 images becomes 2; the images list
        // must not be empty.
        activity.lastOffset = activity.lastOffset % activity.images.size();
        Message msg = activity.handler.obtainMessage(1);
        activity.handler.sendMessage(msg);
    }
}
