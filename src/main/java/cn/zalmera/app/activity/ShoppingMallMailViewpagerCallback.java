/*
 * Caches a successful banner reply under mailViewpagerJson before the activity parses it. A failed
 * request parses the cached copy instead.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.PrefsStore;

class ShoppingMallMailViewpagerCallback implements ResponseCallback {

    final ShoppingMallActivity activity;

    ShoppingMallMailViewpagerCallback(ShoppingMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String obj) {
        PrefsStore.getInstance(activity).putString("mailViewpagerJson", obj);
        activity.parseBannerJson(obj);
    }

    @Override
    public void onError(Object obj) {
        String viewpagerJson = PrefsStore.getInstance(activity).getString("mailViewpagerJson");
        if (viewpagerJson != null) {
            activity.parseBannerJson(viewpagerJson);
        }
        // Unlike the goods and advert callbacks, a failure here also posts 288, so the network
        // error is shown even when a cached banner was parsed.
        activity.messageHandler.sendEmptyMessage(288);
    }
}
