/*
 * Moves BeautyParlorGoodsActivity's banner pager to its currentPage field when message 1 arrives,
 * so the pager is changed on the thread that owns this handler.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 moves the banner to currentPage.
 */
class BeautyParlorGoodsHandler extends Handler {
    final BeautyParlorGoodsActivity activity;

    BeautyParlorGoodsHandler(BeautyParlorGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.bannerPager.setCurrentItem(activity.currentPage);
                break;
            // Other codes are ignored.
            default:
                break;
        }
    }
}
