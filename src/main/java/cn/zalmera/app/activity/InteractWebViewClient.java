/*
 * WebView client that keeps links inside the article view and shares two flags with
 * InteractHandler to decide whether the bottom bar is visible.
 */
package cn.zalmera.app.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class InteractWebViewClient extends WebViewClient {
    final InteractDetailsActivity activity;

    InteractWebViewClient(InteractDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Every new page shows the bar and clears the page-finished flag. When the page finishes,
        // the bar is hidden if the comment list has already arrived, that is, if message 295 has
        // set isFavoriteBusy.
        this.activity.isLoadingComments = false;
        this.activity.bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.activity.isLoadingComments = true;
        if (this.activity.isFavoriteBusy) {
            this.activity.bottomBar.setVisibility(View.GONE);
        }
    }
}
