/*
 * Hosts a four-page pager of service-order lists: all, unused, waiting for evaluation and
 * completed, each a fragment created with its tab title. onCreate finds the tab views and installs
 * a FragmentAdapter over the fragment list. It then gives each tab layout its own helper click
 * listener, and page changes go to a helper page-change listener. The activity itself handles only
 * the back button, which finishes it.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.FragmentAdapter;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.fragment.BeautyParlor.BPAllServiceOrderFragment;
import cn.zalmera.app.fragment.BeautyParlor.BPCompletedServiceOrderFragment;
import cn.zalmera.app.fragment.BeautyParlor.BPToEvaluateServiceOrderFragment;
import cn.zalmera.app.fragment.BeautyParlor.BPUnusedServiceOrderFragment;

import java.util.ArrayList;

public class BPServiceOrderActivity extends BaseActivity implements
		View.OnClickListener {

	ViewPager viewPager;
	ImageView tabAllIcon;
	ImageView tabUnusedIcon;
	ImageView tabEvaluateIcon;
	ImageView tabDoneIcon;
	private ImageView backButton;

	TextView tabAllText;
	TextView tabUnusedText;
	TextView tabEvaluateText;
	TextView tabDoneText;

	private ArrayList<Fragment> fragments = null;

	private RelativeLayout tabAllLayout;
	private RelativeLayout tabUnusedLayout;
	private RelativeLayout tabEvaluateLayout;
	private RelativeLayout tabDoneLayout;
	/**
	 * This is assigned when the instance is constructed and refers to the activity itself.
	 */
	private Context context = BPServiceOrderActivity.this;

	/**
	 * This binds the tab views and back button and sets this activity as their
	 * click listener.
	 */
	private void initViews() {

		viewPager = (ViewPager) findViewById(R.id.order_pager);
		tabAllIcon = (ImageView) findViewById(R.id.tab_activity_img);
		tabUnusedIcon = (ImageView) findViewById(R.id.tab_order_img);
		tabEvaluateIcon = (ImageView) findViewById(R.id.tab_reveicenotice_img);
		tabDoneIcon = (ImageView) findViewById(R.id.tab_complepayservice_img);
		backButton = (ImageView) findViewById(R.id.iv_cart_back);

		tabAllText = (TextView) findViewById(R.id.tab_activity_text);
		tabUnusedText = (TextView) findViewById(R.id.tab_order_text);
		tabEvaluateText = (TextView) findViewById(R.id.tab_receivenotice_text);
		tabDoneText = (TextView) findViewById(R.id.tab_complepayservice_text);

		tabAllLayout = (RelativeLayout) findViewById(R.id.tab_activity);
		tabUnusedLayout = (RelativeLayout) findViewById(R.id.tab_order);
		tabEvaluateLayout = (RelativeLayout) findViewById(R.id.tab_receivenotice);
		tabDoneLayout = (RelativeLayout) findViewById(R.id.tab_complepayservice);

		// A view keeps a single click listener, so the later calls in bindTabClicks replace these
		// four; only backButton keeps this activity as its listener.
		tabAllLayout.setOnClickListener(this);
		tabUnusedLayout.setOnClickListener(this);
		tabEvaluateLayout.setOnClickListener(this);
		tabDoneLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * This builds the four tab fragments; their order in the list is the page
	 * index the pager and tab listeners use.
	 */
	private void initViewPager() {

		// Each newInstance call is given the Chinese label of its tab.
		BPAllServiceOrderFragment tab1 = BPAllServiceOrderFragment
				.newInstance("全部");
		BPUnusedServiceOrderFragment tab2 = BPUnusedServiceOrderFragment
				.newInstance("未使用");
		BPToEvaluateServiceOrderFragment tab3 = BPToEvaluateServiceOrderFragment
				.newInstance("待评价");
		BPCompletedServiceOrderFragment tab4 = BPCompletedServiceOrderFragment
				.newInstance("已完成");

		// List positions 0 to 3 hold all, unused, to-evaluate and completed in that order.
		fragments = new ArrayList<Fragment>();
		fragments.add(tab1);
		fragments.add(tab2);
		fragments.add(tab3);
		fragments.add(tab4);

		Log.i("----", "serviceOrder");
		// The adapter pages through the same list that the fragments field holds.
		viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),
				fragments));
		viewPager.setCurrentItem(0);// 设置当前显示标签页为第一页
		// setOnPageChangeListener has a single listener slot, so a later call here would replace
		// this helper.
		viewPager
				.setOnPageChangeListener(new ServiceOrderPageChangeListener(
						BPServiceOrderActivity.this));

	}

	/**
	 * Each tab layout gets its own helper listener, which is given this activity; what a tab click
	 * does is decided in those classes.
	 */
	private void bindTabClicks() {
		tabAllLayout
				.setOnClickListener(new ServiceOrderFirstTabListener(
						BPServiceOrderActivity.this));
		tabUnusedLayout
				.setOnClickListener(new ServiceOrderSecondTabListener(
						BPServiceOrderActivity.this));
		tabEvaluateLayout
				.setOnClickListener(new ServiceOrderThirdTabListener(
						BPServiceOrderActivity.this));
		tabDoneLayout
				.setOnClickListener(new ServiceOrderFourthTabListener(
						BPServiceOrderActivity.this));
	}

	/**
	 * Order matters: views must be found before the adapter is set, and bindTabClicks must come
	 * after initViews so the per-tab listeners override the shared one.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beautyparlor_myorder);

		initViews();

		initViewPager();

		bindTabClicks();

	}

	@Override
	public void onClick(View v) {
		// After bindTabClicks the tab layouts no longer reach this switch, and any other id falls
		// into the empty default.
		switch (v.getId()) {
		case R.id.iv_cart_back:
			finish();
			break;
		default:
			break;

		}
	}

}
