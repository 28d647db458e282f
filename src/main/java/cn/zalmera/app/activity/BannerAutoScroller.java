package cn.zalmera.app.activity;

import android.os.Message;

class BannerAutoScroller implements Runnable {
    final BeautyParlorDetailActivity activity;

    BannerAutoScroller(BeautyParlorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Until the first image arrives there is nothing to scroll; an exception here would stop
        // the scheduled task for good.
        if (activity.images == null) {
            return;
        }
        activity.lastOffset = (activity.lastOffset + 1) % activity.images.size();
        Message msg = activity.handler.obtainMessage(1);
        activity.handler.sendMessage(msg);
    }
}
