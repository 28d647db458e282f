/*
 * Shows a product's detail page in a WebView. It builds the URL from the origin of
 * BaseInfo.SERVICE_URL, a fixed path and the goods id from the host activity's intent. The WebView
 * is found in onCreateView, but the page is set up in onActivityCreated, because reading the
 * intent needs the activity.
 */
package cn.zalmera.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.LogUtil;

public class GoodsDetailFragment extends Fragment implements OnClickListener {

	private WebView webView;

	private int goodsId;
	private Context appContext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods_detail, container,
				false);
		webView = (WebView) view.findViewById(R.id.webview);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Defaults to -1 when the intent has no goodsid, and that value is still put into the URL.
		goodsId = getActivity().getIntent().getIntExtra("goodsid", -1);
		Log.i("gggg", "" + goodsId);
		appContext = getActivity().getApplicationContext();
		initWebView();
	}

	private void initWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		String url = BaseInfo.SERVICE_URL.substring(0, BaseInfo.SERVICE_URL.indexOf("/", 8)) + "/mall/app/product/product!detail.action?id=" + goodsId;
		webView.loadUrl(url);
		LogUtil.log(url);
		webView.setWebViewClient(new GoodsDetailWebViewClient(this));
		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(false);
		settings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
		// A text zoom of 200 percent shows text at twice its normal size.
		settings.setTextZoom(200); // 这里定义字体大小
		// A wide viewport together with overview mode scales the page out so its full width fits
		// the screen.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSavePassword(true);
		settings.setSaveFormData(true);
		settings.setJavaScriptEnabled(true);
		// 启用地理定位
		settings.setGeolocationEnabled(true);
		// 设置定位的数据库路径
		settings.setGeolocationDatabasePath("/data/data/cn.zalmera.app/databases/");
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		settings.setDomStorageEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

}
