/*
 * Product detail screen. onCreateView inflates the layout, binds every view and reads goodsid and
 * advertid from the host intent. It then sends a "getgoods" request that also carries the member
 * id and the current location. GoodsImgCallback and GoodsImgHandler, which hold this fragment,
 * receive the response and fill the fields below. The image banner turns on its own between
 * onResume and onPause. A tap on the expand view shows or hides the detail block. onDestroy
 * cancels the queued image requests by their tag.
 */
package cn.zalmera.app.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.GoodsImg;
import cn.zalmera.app.callback.LoadCallback;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.LogUtil;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class GoodsImgFragment extends Fragment implements OnClickListener {
	private View rootView;
	int goodsId;
	GoodsImg goodsImg;
	ConvenientBanner banner;
	ScrollView scrollView;
	LinearLayout detailContainer;
	private int advertId;
	private LinearLayout infoLayout;
	TextView titleText;
	GoodsImg goodsInfo;

	/**
	 * Fills the view fields that the response handling writes into, so it has to run before
	 * requestGoods. The expand view is handled by onClick here, while the title area uses
	 * GoodsImgShareListener.
	 */
	private void initViews() {
		infoLayout = (LinearLayout) rootView.findViewById(R.id.line_goods);
		backIcon = (ImageView) rootView
				.findViewById(R.id.iv_goods_back);
		favoriteIcon = (ImageView) rootView
				.findViewById(R.id.iv_goods_favorite);
		cartIcon = (ImageView) rootView
				.findViewById(R.id.ImageView_goods_good_collect2);

		nameText = (TextView) rootView
				.findViewById(R.id.textView_goods_name);
		titleText = (TextView) rootView
				.findViewById(R.id.textView_goods_name2);

		marketPriceText = (TextView) rootView
				.findViewById(R.id.textView_goods_OldPrice);

		saleCountText = (TextView) rootView
				.findViewById(R.id.textView_goods_saleCount);

		sellerText = (TextView) rootView
				.findViewById(R.id.goodsdetail_seller);
		banner = (ConvenientBanner) rootView
				.findViewById(R.id.goodsimg_banner);
		priceText = (TextView) rootView
				.findViewById(R.id.textView_goods_price);
		stockText = (TextView) rootView
				.findViewById(R.id.textView_goods_stock);
		descText = (TextView) rootView
				.findViewById(R.id.textView_goods_desc);

		brandText = (TextView) rootView
				.findViewById(R.id.textView_goods_BrandName);
		commentCountText = (TextView) rootView
				.findViewById(R.id.textView_goods_rate);
		specText = (TextView) rootView
				.findViewById(R.id.textView_goods_spec);
		addressText = (TextView) rootView
				.findViewById(R.id.textView_goods_addr);
		phoneText = (TextView) rootView
				.findViewById(R.id.textView_goods_phone);
		serviceText = (TextView) rootView
				.findViewById(R.id.textView_goods_service);
		timeText = (TextView) rootView
				.findViewById(R.id.textView_goods_time);
		originText = (TextView) rootView
				.findViewById(R.id.textView_goods_origin);
		weightText = (TextView) rootView
				.findViewById(R.id.textView_goods_weight);
		tagText = (TextView) rootView
				.findViewById(R.id.textView_goods_tag);
		detailLayout = (RelativeLayout) rootView
				.findViewById(R.id.relati_goodsdetail_title);
		expandView = rootView
				.findViewById(R.id.view_goodsdetail_expand);
		expandView.setOnClickListener(this);
		arrowIcon = (ImageView) rootView
				.findViewById(R.id.imageView_goods_arrow);
		detailContainer = (LinearLayout) rootView
				.findViewById(R.id.Layout_details);
		scrollView = (ScrollView) rootView
				.findViewById(R.id.goodsimg_scrollview);
		detailLayout.setOnClickListener(new GoodsImgShareListener(this));
	}

	TextView nameText;
	TextView marketPriceText;
	TextView saleCountText;
	TextView sellerText;
	TextView priceText;
	TextView stockText;
	TextView descText;
	TextView brandText;
	private TextView commentCountText;
	TextView specText;
	TextView addressText;
	TextView phoneText;
	TextView serviceText;
	TextView timeText;
	TextView originText;
	TextView weightText;

	private ImageView backIcon;
	private ImageView cartIcon;
	private ImageView favoriteIcon;

	private TextView tagText;

	// 图片轮播
	List<String> imageUrls;
	ViewPager pager;
	private RelativeLayout detailLayout;
	private View expandView;
	private ImageView arrowIcon;

	private static final int CMD_LOAD_SUCCESS = 0x123;
	private int selectedPage = 0;
	int currentPage = 0;
	// 异步请求回调接口
	LoadCallback callback;

	/**
	 * Evaluated when the fragment object is constructed, before it is attached to an activity.
	 */
	private Context context = getActivity();
	private final String className = this.getClass().getName();

	// 请求网络数据
	private void requestGoods() {
		Map<String, String> map = new HashMap<String, String>();
		// Latitude and longitude are read from BaseInfo when the request is built, not when the
		// view is created.
		map.put("json", "{name:\"getgoods\", data:{memberid:" + BaseInfo.Omemberid + ", advertid:"
				+ advertId + ", goodsid:" + goodsId + ", lat:" + BaseInfo.LatTitude + ", lng:"
				+ BaseInfo.LongTitude + "}}");
		LogUtil.log("goodsimg==" + "{name:\"getgoods\", data:{memberid:" + BaseInfo.Omemberid + ", advertid:"
				+ advertId + ", goodsid:" + goodsId + ", lat:" + BaseInfo.LatTitude + ", lng:"
				+ BaseInfo.LongTitude + "}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", map.entrySet(),
				new GoodsImgCallback(this));
	}

	// 异步请求获取数据
	Handler handler = new GoodsImgHandler(this);

	/**
	 * Holds a single callback; a later call replaces the earlier one.
	 */
	public void setCallback(LoadCallback callback) {
		this.callback = callback;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_goodsdetail_expand:
			// The expanded flag picks the branch. Collapsing rotates the arrow from 180 to 360
			// degrees over 800 ms, hides the details and scrolls to the bottom. Expanding rotates
			// it from 0 to 180, shows the details and scrolls to a fixed offset.
			if (expanded) {
				expanded = false;
				ObjectAnimator anim = ObjectAnimator.ofFloat(arrowIcon,
						"rotation", 180, 360);
				anim.setDuration(800);
				anim.start();
				detailContainer.setVisibility(View.GONE);
				// The scroll is posted so it runs after the visibility change has been laid out;
				// scrolling right away would use the old content height.
				scrollView.post(new Runnable() {
					@Override
					public void run() {
						scrollView.fullScroll(View.FOCUS_DOWN);
					}
				});
			} else {
				expanded = true;
				ObjectAnimator anim = ObjectAnimator.ofFloat(arrowIcon,
						"rotation", 0, 180);
				anim.setDuration(800);
				anim.start();
				detailContainer.setVisibility(View.VISIBLE);
				scrollView.post(new Runnable() {

					@Override
					public void run() {
						scrollView.scrollTo(0, 409);

					}
				});
			}
			Log.i("----", " sl_goods.getHeight();" + scrollView.getHeight());
			break;
		}
	}

	/**
	 * Starts false, so the first tap takes the expand branch.
	 */
	private boolean expanded = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_goods_imageinfo,
				container, false);
		initViews();
		// goodsid defaults to -1 and advertid to 0 when the intent lacks them, and both values are
		// sent in the request as they are.
		goodsId = getActivity().getIntent().getIntExtra("goodsid", -1);
		advertId = getActivity().getIntent().getIntExtra("advertid", 0);
		requestGoods();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Turns every 5000 ms while visible, and stops again in onPause.
		banner.startTurning(5000);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onPause() {
		// stop auto turning when the page is pause
		super.onPause();
		banner.stopTurning();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels every request in the shared queue tagged with this string, so the tag used when
		// queuing the image requests must match it exactly.
		MyApplication.getRequestQueue().cancelAll("imageRequest_GoodsImgFragment");
	}
}
