/*
 * Keeps link navigation inside the same WebView: each requested URL is loaded into the view, and
 * returning true tells the system the app has handled it.
 */
package cn.zalmera.app.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ServiceDetailWebViewClient extends WebViewClient {
    final ServiceDetailFragment fragment;

    ServiceDetailWebViewClient(ServiceDetailFragment ctx) {
        fragment = ctx;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
