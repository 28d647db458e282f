/*
 * Stores each successful banner response under shopViewpagerJson and parses it with
 * parseBannerAdverts. Unlike the advert and goods callbacks, a failure also posts 288 so the
 * fragment shows its network error, even after it has parsed a stored copy.
 */
package cn.zalmera.app.fragment;

import cn.zalmera.app.net.ResponseCallback;
import cn.zalmera.app.util.PrefsStore;

class ShopViewpagerCallback implements ResponseCallback {
    final ShopFragment fragment;

    ShopViewpagerCallback(ShopFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onError(Object error) {
        String storeJson = PrefsStore.getInstance(fragment.getActivity()).getString("shopViewpagerJson");
        if (storeJson != null) {//说明之前有请求过缓存
            //之前有过缓存,则显示缓存
            fragment.parseBannerAdverts(storeJson);
        }
        fragment.handler.sendEmptyMessage(288);

    }

    @Override
    public void onSuccess(String res) {
        PrefsStore.getInstance(fragment.getActivity()).putString("shopViewpagerJson", res);
        fragment.parseBannerAdverts(res);
    }
}
