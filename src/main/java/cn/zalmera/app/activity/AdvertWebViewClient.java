/*
 * Keeps link navigation inside the same WebView by loading each requested URL there and returning
 * true, so the system does not hand the URL elsewhere.
 */
package cn.zalmera.app.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdvertWebViewClient extends WebViewClient {

    final AdvertWebViewActivity activity;

    AdvertWebViewClient(AdvertWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
