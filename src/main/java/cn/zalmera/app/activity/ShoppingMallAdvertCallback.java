/*
 * Caches a successful advert reply under the mailAdvertJson preference before the activity parses
 * it. On a failed request, the last cached copy is parsed instead.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.PrefsStore;

class ShoppingMallAdvertCallback implements ResponseCallback {

    final ShoppingMallActivity activity;

    ShoppingMallAdvertCallback(ShoppingMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String obj) {
        PrefsStore.getInstance(activity).putString("mailAdvertJson", obj);
        activity.parseAdvertsJson(obj);
    }

    @Override
    public void onError(Object obj) {
        String advertJson = PrefsStore.getInstance(activity).getString("mailAdvertJson");
        // Nothing is parsed when no copy has been stored yet.
        if (advertJson != null) {
            activity.parseAdvertsJson(advertJson);
        }
    }
}
