/*
 * Shows the user's goods orders as five pager pages: all, pending payment, pending shipment,
 * pending receipt and pending review. onCreate inflates the layout, finds the views, builds the
 * pager and then installs a dedicated listener object on each tab. The page-change listener and
 * the tab listeners are given the activity itself, so they work on its package-visible tab texts,
 * icons and pager. onClick is left with just the back button, which opens the parlor management
 * activity. The analytics session is tracked through onResume and onPause.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.FragmentAdapter;
import cn.zalmera.app.fragment.AllGoodsOrderFragment;
import cn.zalmera.app.fragment.GoodsOrderReceiptFragment;
import cn.zalmera.app.fragment.ObligationGoodsOrderFragment;
import cn.zalmera.app.fragment.SendoutGoodsOrderFragment;
import cn.zalmera.app.fragment.ToEvaluateGoodsOrderFragment;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyGoodsOrderActivity extends FragmentActivity implements
		View.OnClickListener {

	private ImageView backButton;
	private RelativeLayout allTab, obligationTab, sendoutTab, receiptTab,
			evaluateTab;
	/**
	 * Package access rather than private, so other classes in this package, such as the tab and
	 * page listeners, can read these views.
	 */
	ViewPager viewPager;
	TextView allText, obligationText, sendoutText, receiptText, evaluateText;
	ImageView allIcon, obligationIcon, sendoutIcon, receiptIcon, evaluateIcon;

	private Context context = MyGoodsOrderActivity.this;
	/**
	 * Filled in initFragments with index 0 all, 1 pending payment, 2 pending shipment, 3 pending
	 * receipt and 4 pending review.
	 */
	private ArrayList<Fragment> fragments = null;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button_manage);
		allIcon = (ImageView) findViewById(R.id.all_imageview);
		obligationIcon = (ImageView) findViewById(R.id.obligation_imageview);
		sendoutIcon = (ImageView) findViewById(R.id.sendout_imageview);
		receiptIcon = (ImageView) findViewById(R.id.receipt_imageview);
		evaluateIcon = (ImageView) findViewById(R.id.evaluate_imageview);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		allTab = (RelativeLayout) findViewById(R.id.first_layout);
		obligationTab = (RelativeLayout) findViewById(R.id.second_layout);
		sendoutTab = (RelativeLayout) findViewById(R.id.third_layout);
		receiptTab = (RelativeLayout) findViewById(R.id.fourth_layout);
		evaluateTab = (RelativeLayout) findViewById(R.id.fifth_layout);
		allText = (TextView) findViewById(R.id.all_textview);
		obligationText = (TextView) findViewById(R.id.obligation_textview);
		sendoutText = (TextView) findViewById(R.id.sendout_textview);
		receiptText = (TextView) findViewById(R.id.receipt_textview);
		evaluateText = (TextView) findViewById(R.id.evaluate_textview);

		// Temporary registrations: initTabListeners later replaces each one, since a view holds
		// only one click listener.
		allTab.setOnClickListener(this);
		obligationTab.setOnClickListener(this);
		sendoutTab.setOnClickListener(this);
		receiptTab.setOnClickListener(this);
		evaluateTab.setOnClickListener(this);

		backButton.setOnClickListener(this);
	}

	private void initFragments() {
		// Each page comes from newInstance with its Chinese tab label; in order these are all,
		// pending payment, pending shipment, pending receipt and pending review.
		AllGoodsOrderFragment allFragment = AllGoodsOrderFragment.newInstance("全部");
		ObligationGoodsOrderFragment obligationFragment = ObligationGoodsOrderFragment
				.newInstance("待付款");
		SendoutGoodsOrderFragment sendoutFragment = SendoutGoodsOrderFragment
				.newInstance("待发货");
		GoodsOrderReceiptFragment receiptFragment = GoodsOrderReceiptFragment
				.newInstance("待收货");
		ToEvaluateGoodsOrderFragment evaluateFragment = ToEvaluateGoodsOrderFragment
				.newInstance("待评价");
		fragments = new ArrayList<Fragment>();
		fragments.add(allFragment);
		fragments.add(obligationFragment);
		fragments.add(sendoutFragment);
		fragments.add(receiptFragment);
		fragments.add(evaluateFragment);
		// The adapter is built over the ordered list, and setCurrentItem(0) opens the "all" page
		// first.
		viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),fragments));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MyGoodsOrderPageChangeListener(
				this));
	}

	private void initTabListeners() {
		// These replace the activity as click listener on every tab, so from here on tab clicks
		// never reach onClick.
		allTab.setOnClickListener(new MyGoodsOrderAllTabListener(this));
		obligationTab
				.setOnClickListener(new MyGoodsOrderObligationTabListener(this));
		sendoutTab.setOnClickListener(new MyGoodsOrderSendoutTabListener(this));
		receiptTab.setOnClickListener(new MyGoodsOrderReceiptTabListener(this));
		evaluateTab
				.setOnClickListener(new MyGoodsOrderEvaluateTabListener(this));
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled; any other id does nothing.
		switch (v.getId()) {
		case R.id.back_button_manage:
			Intent intent = new Intent(context,BeautyParlorManagementActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mygoodsorder);

		// initFragments uses viewPager and initTabListeners uses the tab fields, so initViews must
		// come first.
		initViews();
		initFragments();
		initTabListeners();
	}

	@Override
	protected void onResume() {
		// Paired with MobclickAgent.onPause below so the analytics SDK can record the page
		// session.
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
