/*
 * Advances the banner index, wrapping to 0 after the last page.
 */
package cn.zalmera.app.activity;

/**
 * Advances the banner by one page; run every 2 seconds by the goods screen's scheduler.
 */
class GoodsAutoScrollTask implements Runnable {
    final BeautyParlorGoodsActivity activity;

    GoodsAutoScrollTask(BeautyParlorGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // For example, 3 banners at page 2 give (2 + 1) % 3 = 0. An empty bannerViews makes the
        // modulo throw.
        activity.currentPage = (activity.currentPage + 1) % activity.bannerViews.size();
        activity.handler.obtainMessage(1).sendToTarget();
    }
}
