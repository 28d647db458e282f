/*
 * Stores each successful goods response under shopGoodsJson and hands it to parseGoodsAndServices;
 * on a failed request it parses the copy stored by the last successful one, if there is one.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.PrefsStore;

class ShopGoodsCallback implements ResponseCallback {
    final ShopFragment fragment;

    ShopGoodsCallback(ShopFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onError(Object error) {
        String storeJson = PrefsStore.getInstance(fragment.getActivity()).getString("shopGoodsJson");
        if (storeJson != null) {//说明之前有缓存
            //之前有过缓存,则显示缓存
            fragment.parseGoodsAndServices(storeJson);
            //这个时候忽略此次错误
        }
    }

    @Override
    public void onSuccess(String res) {

        // Saved before parsing, so the error path can fall back to this exact text.
        PrefsStore.getInstance(fragment.getActivity()).putString("shopGoodsJson", res);
        fragment.parseGoodsAndServices(res);
    }
}
