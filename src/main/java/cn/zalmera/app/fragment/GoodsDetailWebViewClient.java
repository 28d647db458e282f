/*
 * Keeps link navigation inside the same WebView. Each requested URL is loaded into the view that
 * asked for it, and returning true tells the WebView that the URL has been handled.
 */
package cn.zalmera.app.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GoodsDetailWebViewClient extends WebViewClient {
    final GoodsDetailFragment fragment;

    GoodsDetailWebViewClient(GoodsDetailFragment goodsdetailfragment) {
        fragment = goodsdetailfragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        webview.loadUrl(s);
        return true;
    }
}
