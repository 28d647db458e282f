/*
 * Loads the advert URL passed in the "advertpath" extra into a WebView with JavaScript, DOM
 * storage, geolocation and cache-first loading enabled. The back key steps back through the page
 * history before it falls through to closing the screen.
 */
package cn.zalmera.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.util.LogUtil;

/**
 * 广告详情界面
 *
 */
public class AdvertWebViewActivity extends BaseActivity {

    private WebView webView;
    private String advertPath;

    private void setupWebView() {
        advertPath = getIntent().getStringExtra("advertpath");
        LogUtil.log(advertPath);

        webView.loadUrl(advertPath);

        webView.setWebViewClient(new AdvertWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = webView.getSettings();

        settings.setBuiltInZoomControls(false);
        // 200 means text renders at twice its normal size.
        settings.setTextZoom(200);
        settings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
        // Together with overview mode on the next line, the wide viewport makes a page lay out at
        // its own width and then scale to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);

        // 地理位置
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/cn.zalmera.app/databases/");
        // 是否可以在JavaScript中允许重新开启窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否使用dom存储
        settings.setDomStorageEnabled(true);
        webView.requestFocus();
        // 优先使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    }

    private void findViews() {
        webView = (WebView) findViewById(R.id.advert_webview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert_webview);

        findViews();
        setupWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //是否处理事件
        boolean ret = false;
        // Back with history available moves one page back and consumes the key. Any other key, or
        // back on the first page, gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
