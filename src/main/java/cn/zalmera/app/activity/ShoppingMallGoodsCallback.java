/*
 * Caches a successful goods reply under the mailGoodsJson preference before the activity parses
 * it. On a failed request, the last cached copy is parsed instead.
 */
package cn.zalmera.app.activity;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.PrefsStore;

class ShoppingMallGoodsCallback implements ResponseCallback {

    final ShoppingMallActivity activity;

    ShoppingMallGoodsCallback(ShoppingMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String obj) {
        PrefsStore.getInstance(activity).putString("mailGoodsJson", obj);
        activity.parseGoodsJson(obj);
    }

    @Override
    public void onError(Object obj) {
        String goodsJson = PrefsStore.getInstance(activity).getString("mailGoodsJson");
        // Nothing is parsed when no copy has been stored yet.
        if (goodsJson != null) {
            activity.parseGoodsJson(goodsJson);
        }
    }
}
