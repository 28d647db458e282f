/*
 * Shows one service's picture banner and details. onCreateView binds the text views and takes the
 * service id from the "serviceid" argument or the activity intent. It then starts a Baidu
 * LocationClient whose listener holds this fragment, and posts a getgoods request whose
 * ServiceImgCallback also gets this fragment. The banner auto-turns only while the fragment is
 * resumed, and the location client runs until onDestroy.
 */
package cn.zalmera.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.ServiceImg;
import cn.zalmera.app.callback.LoadCallback;
import cn.zalmera.app.net.RequestManager;

import com.baidu.location.LocationClient;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务图文: pictures banner, prices, salon and distance of one service.
 */
public class ServiceImgFragment extends Fragment implements OnItemClickListener {
	String tag = "ServiceImgFragment";
	private View rootView;
	private int serviceId;
	/**
	 * Read through getServiceImg; it stays null until something assigns it.
	 */
	ServiceImg serviceImg;
	LoadCallback callback;
	Handler handler = new ServiceImgHandler(this);

	ConvenientBanner banner;
	ViewPager viewPager;
	int currentPosition = 0;
	List<String> imageUrls;

	TextView salepointText;
	TextView discountPriceText;
	TextView priceText;
	TextView nameText;
	TextView addressText;
	TextView discountText;
	TextView monthSalesText;
	TextView vendorText;
	TextView serviceMinuteText;
	TextView scoreText;
	TextView worktimeText;
	TextView distanceText;

	double latitude;
	double longitude;
	String addressStr;
	LocationClient locationClient;

	public ServiceImg getServiceImg() {
		return serviceImg;
	}

	/**
	 * Keeps only one listener; a later call replaces the earlier one.
	 */
	public void setOnLoadedListener(LoadCallback callback) {
		this.callback = callback;
	}

	private void requestService() {
		Map<String, String> map = new HashMap<String, String>();
		// The coordinates come from the static BaseInfo.LatTitude and LongTitude, not from this
		// fragment's latitude and longitude fields. Because the request is sent right after
		// locationClient.start(), it carries whatever values BaseInfo already holds.
		map.put("json", "{name:\"getgoods\", data:{memberid:" + BaseInfo.Omemberid + ", advertid:0, goodsid:"
				+ serviceId + ", lat:" + BaseInfo.LatTitude + ", lng:" + BaseInfo.LongTitude + "}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", map.entrySet(),
				new ServiceImgCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_service_imageinfo, container, false);
		banner = (ConvenientBanner) rootView.findViewById(R.id.serviceimg_banner);
		salepointText = (TextView) rootView.findViewById(R.id.tv_service_salepoint);
		discountPriceText = (TextView) rootView.findViewById(R.id.tv_service_discprice);
		priceText = (TextView) rootView.findViewById(R.id.tv_service_price);
		nameText = (TextView) rootView.findViewById(R.id.tv_service_name);
		addressText = (TextView) rootView.findViewById(R.id.tv_service_address);
		discountText = (TextView) rootView.findViewById(R.id.tv_service_discount);
		monthSalesText = (TextView) rootView.findViewById(R.id.tv_service_month_sales);
		vendorText = (TextView) rootView.findViewById(R.id.tv_service_vendor);
		serviceMinuteText = (TextView) rootView.findViewById(R.id.tv_service_minute);
		scoreText = (TextView) rootView.findViewById(R.id.tv_service_score);
		worktimeText = (TextView) rootView.findViewById(R.id.tv_service_worktime);
		distanceText = (TextView) rootView.findViewById(R.id.tv_service_distance);

		// When arguments exist but lack "serviceid", getInt yields 0; with no arguments the intent
		// extra is used, defaulting to -1.
		if (getArguments() != null) {
			serviceId = getArguments().getInt("serviceid");
		} else {
			serviceId = getActivity().getIntent().getIntExtra("serviceid", -1);
		}
		locationClient = new LocationClient(getActivity().getApplicationContext());
		locationClient.registerLocationListener(new ServiceImgLocationListener(this));
		// Started before the request; location results go to ServiceImgLocationListener, which
		// holds this fragment.
		locationClient.start();
		requestService();
		return rootView;
	}

	@Override
	public void onItemClick(int position) {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Advances the banner every 5000 ms while visible; onPause stops it, so it never turns
		// while the fragment is paused.
		banner.startTurning(5000);
	}

	@Override
	public void onPause() {
		super.onPause();
		banner.stopTurning();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the start() in onCreateView; by this point onPause has already stopped the
		// banner.
		locationClient.stop();
	}
}
