/*
 * Shows one beauty parlor's details. onCreate binds the header views, app bar, toolbar and tab
 * strip. It then posts the launching intent's params string as a json header to the service URL
 * through RequestManager, with a VendorDetailCallback bound to this activity. showDetail measures
 * the collapsible header and fills the content pager with four fragments that share one Bundle of
 * detail data, linked to the TabLayout. Clicks on the map area open a map screen, and the phone
 * button opens the dialer. Between onStart and onStop, a single-thread scheduler runs a
 * BannerAutoScroller every two seconds.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.FragmentAdapter;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BPDetailData;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.fragment.BeauticianFragment;
import cn.zalmera.app.fragment.BeautyParlorIntroductionFragment;
import cn.zalmera.app.fragment.GoodsFragment;
import cn.zalmera.app.fragment.ServiceFragment;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.CustomViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

// 美容院详细信息
public class BeautyParlorDetailActivity extends BaseActivity
		implements OnClickListener {

	Context context = this;

	// Title
	TextView titleView;
	TextView distanceText;
	TextView openTimeText;
	TextView ratingText;
	TextView reviewCountText;
	TextView feeText;
	TextView statusText;

	/**
	 * Raw JSON string from the launching intent; loadVendor sends it unchanged as the request's
	 * json header.
	 */
	private String params;
	// beauty parlor detail data
	BPDetailData detailData;

	private RelativeLayout mapLayout;

	private int vendorId;

	private ImageView phoneButton;
	String phoneNumber;

	ViewPager viewPager;

	ArrayList<ImageView> images;
	List<Bitmap> bitmaps;
	Handler handler = new BeautyParlorDetailHandler(this);

	private CollapsingToolbarLayout collapsingToolbar;
	private AppBarLayout appBarLayout;
	private Toolbar toolbar;
	int scrollDistance;
	private ScheduledExecutorService scheduler;

	private TabLayout tabLayout;

	CustomViewPager contentPager;

	int pendingOffset = 0;
	int lastOffset = 0;

	private ArrayList<Fragment> fragments = null;
	/**
	 * Tab labels are matched by position to the fragments added in showDetail, so both lists must
	 * keep the same order.
	 */
	private String[] tabTitles = { "服务", "商品", "美容师", "简介" };
	List<View> views;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beauty_parlor_detail);
		// 获取json参数
		params = getIntent().getStringExtra("params").toString();
		vendorId = getIntent().getIntExtra("vendorid", -1);
		// From here on, context refers to the application context rather than to this activity.
		context = getApplicationContext();
		initViews();

		initAppBar();

		initToolbar();

		initTabLayout();

		loadVendor();

	}

	void showDetail(BPDetailData data) {

		// Header heights are read here, after the views exist, because getHeight reports zero
		// until layout has run.
		measureHeader();

		Bundle bundle = new Bundle();
		// All four fragments receive this same Bundle, so each must read the detail data under the
		// key "detaidata" exactly as spelled.
		bundle.putSerializable("detaidata", data);

		ServiceFragment sf = new ServiceFragment();
		Fragment gf = new GoodsFragment();
		Fragment bf = new BeauticianFragment();
		Fragment bpf = new BeautyParlorIntroductionFragment();

		sf.setArguments(bundle);
		gf.setArguments(bundle);
		bf.setArguments(bundle);
		bpf.setArguments(bundle);

		fragments = new ArrayList<Fragment>();
		fragments.add(sf);
		fragments.add(gf);
		fragments.add(bf);
		fragments.add(bpf);

		FragmentAdapter adapter = new FragmentAdapter(
				getSupportFragmentManager(), fragments);
		adapter.setTitles(tabTitles);

		contentPager.setAdapter(adapter);
		// With four pages, a limit of 4 keeps every other page alive, so switching tabs does not
		// recreate a fragment.
		contentPager.setOffscreenPageLimit(4);
		tabLayout.setupWithViewPager(contentPager);
	}

	private void initAppBar() {
		appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
		collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
		appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
	}

	private void initToolbar() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setNavigationOnClickListener(new ActivityBackClickListener(this));
	}


	private void initTabLayout() {
		tabLayout = (TabLayout) findViewById(R.id.tabLayout);
	}

	/**
	 * 初始化上半部分详细信息
	 */
	private void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		ratingText = (TextView) findViewById(R.id.rating_secondary);
		distanceText = (TextView) findViewById(R.id.distance);
		openTimeText = (TextView) findViewById(R.id.open_time);
		reviewCountText = (TextView) findViewById(R.id.review_count);
		feeText = (TextView) findViewById(R.id.price_perperson);
		statusText = (TextView) findViewById(R.id.status);

		mapLayout = (RelativeLayout) findViewById(R.id.map_layout);
		phoneButton = (ImageView) findViewById(R.id.phone_button);
		contentPager = (CustomViewPager) findViewById(R.id.pager_content);
		phoneButton.setOnClickListener(this);
		mapLayout.setOnClickListener(this);
	}

	// 折叠区域可滚动的高度
	private void measureHeader() {
		// For example, a 600 px collapsing layout over a 150 px toolbar gives 450 px that the
		// header can scroll before the toolbar pins.
		scrollDistance = collapsingToolbar.getHeight() - toolbar.getHeight();
	}

	/**
	 * 访问网络，获取详细信息
	 */
	public void loadVendor() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("json", params);
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
				headers.entrySet(), new VendorDetailCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.map_layout:
			Intent intent = new Intent(this, BaiduMapActivity.class);
			// Coordinates and picture come from the intent that opened this screen, not from the
			// loaded detail; missing coordinates become 0.
			intent.putExtra("lat", getIntent().getDoubleExtra("lat", 0));
			intent.putExtra("lng", getIntent().getDoubleExtra("lng", 0));
			intent.putExtra("picfile", getIntent().getStringExtra("picfile"));
			startActivity(intent);
			break;
		case R.id.phone_button:
			Uri uri = Uri.parse("tel:" + phoneNumber);
			// ACTION_DIAL only fills in the number in the dialer; the user still has to place the
			// call.
			Intent phoneIntent = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(phoneIntent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		if (scheduler != null) {
			// shutdownNow stops the banner task while the activity is hidden; onStart builds a
			// fresh executor because a shut-down one cannot be reused.
			scheduler.shutdownNow();
		}
		super.onStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// The first run comes after 2 s, then each next run 2 s after the previous one ends, so
		// runs never overlap.
		scheduler.scheduleWithFixedDelay(new BannerAutoScroller(this), 2, 2,
				TimeUnit.SECONDS);
	}
}
