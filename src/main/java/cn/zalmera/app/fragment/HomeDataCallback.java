/*
 * Handles the home banner request in the same way as the advert request. A successful body is
 * stored under homeViewPagerJson before parseBannerResponse runs. On error, the handler is sent
 * code 296 and the stored body is parsed again when one exists.
 */
package cn.zalmera.app.fragment;

import android.util.Log;

import cn.zalmera.app.util.PrefsStore;

class HomeDataCallback implements cn.zalmera.app.net.ResponseCallback {
    final HomeFragment fragment;

    HomeDataCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        PrefsStore.getInstance(fragment.getActivity()).putString("homeViewPagerJson", result);
        fragment.parseBannerResponse(result);
    }

    @Override
    public void onError(Object error) {
        Log.i(fragment.className, "" + error);
        fragment.handler.sendEmptyMessage(296);
        // fall back to the last cached response
        PrefsStore prefs = PrefsStore.getInstance(fragment.getActivity());
        String cached = prefs.getString("homeViewPagerJson");
        // A null value means no earlier success cached a body, so the banner is left as it is.
        if (cached != null) {
            fragment.parseBannerResponse(cached);
        }
    }
}
