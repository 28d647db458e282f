/*
 * Handles the home advert request. Each successful body is cached in PrefsStore under
 * homeAdvertJson before the fragment parses it. On failure, the last cached body, if there is one,
 * is parsed instead, so the screen still shows earlier data.
 */
package cn.zalmera.app.fragment;

import android.util.Log;

import cn.zalmera.app.util.PrefsStore;

class HomeAdvertCallback implements cn.zalmera.app.net.ResponseCallback {
    final HomeFragment fragment;

    HomeAdvertCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        PrefsStore.getInstance(fragment.getActivity()).putString("homeAdvertJson", result);
        fragment.parseHomeResponse(result);
    }

    @Override
    public void onError(Object error) {
        Log.i(fragment.className, "" + error);
        // fall back to the last cached response
        PrefsStore prefs = PrefsStore.getInstance(fragment.getActivity());
        String cached = prefs.getString("homeAdvertJson");
        // Null means no earlier success has stored a body yet, so nothing is parsed.
        if (cached != null) {
            fragment.parseHomeResponse(cached);
        }
    }
}
