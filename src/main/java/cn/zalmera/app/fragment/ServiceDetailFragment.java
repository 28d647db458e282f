/*
 * Loads the service's detail page into a WebView. The view is bound in onCreateView, and once the
 * activity exists the URL is built from the host part of BaseInfo.SERVICE_URL plus the intent's
 * "serviceid".
 */
package cn.zalmera.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.BaseInfo;

/**
 * 服务详情: the service's HTML detail page in a WebView.
 */
public class ServiceDetailFragment extends Fragment {

	private WebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods_detail, container, false);
		webView = (WebView) view.findViewById(R.id.webview);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A missing extra gives -1, which is still put into the URL.
		int serviceId = getActivity().getIntent().getIntExtra("serviceid", -1);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new ServiceDetailWebViewClient(this));
		webView.loadUrl(BaseInfo.SERVICE_URL.substring(0, BaseInfo.SERVICE_URL.indexOf("/", 8))
				+ "/mall/app/product/product!detail.action?id=" + serviceId);
	}
}
