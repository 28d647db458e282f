/*
 * Shows procurement orders as five pager pages: all, pending payment, shipped, receipt and
 * completed. onCreate inflates the layout, finds the views, builds the pager and installs a
 * dedicated listener on each tab. The page-change and tab listeners get the activity so they can
 * update its package-visible texts, icons and pager. Unlike the other order screens, back calls
 * finish, closing this activity instead of starting another. The analytics session follows
 * onResume and onPause.
 */
package cn.zalmera.app.activity;

import android.content.Context;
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
import cn.zalmera.app.fragment.AllProcurementOrderFragment;
import cn.zalmera.app.fragment.CompletedProcurementOrderFragment;
import cn.zalmera.app.fragment.ObligationProcurementOrderFragment;
import cn.zalmera.app.fragment.ProcurementOrderReceiptFragment;
import cn.zalmera.app.fragment.SendoutProcurementOrderFragment;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ProcurementOrderActivity extends FragmentActivity implements
		View.OnClickListener {

	private ImageView backButton;
	private RelativeLayout allTab, obligationTab, sendoutTab, receiptTab,
			completedTab;
	/**
	 * Package access rather than private, so the listener classes in this package can use these
	 * views.
	 */
	ViewPager viewPager;
	TextView allText, obligationText, sendoutText, receiptText, completedText;
	ImageView allIcon, obligationIcon, sendoutIcon, receiptIcon, completedIcon;

	private Context context = ProcurementOrderActivity.this;
	/**
	 * Index 0 all, 1 pending payment, 2 shipped, 3 receipt, 4 completed, matching the add order in
	 * initFragments.
	 */
	private ArrayList<Fragment> fragments = null;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button_manage);
		allIcon = (ImageView) findViewById(R.id.all_imageview);
		obligationIcon = (ImageView) findViewById(R.id.obligation_imageview);
		sendoutIcon = (ImageView) findViewById(R.id.sendout_imageview);
		receiptIcon = (ImageView) findViewById(R.id.receipt_imageview);
		completedIcon = (ImageView) findViewById(R.id.completed_imageview);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		allTab = (RelativeLayout) findViewById(R.id.first_layout);
		obligationTab = (RelativeLayout) findViewById(R.id.second_layout);
		sendoutTab = (RelativeLayout) findViewById(R.id.third_layout);
		receiptTab = (RelativeLayout) findViewById(R.id.fourth_layout);
		completedTab = (RelativeLayout) findViewById(R.id.fifth_layout);
		allText = (TextView) findViewById(R.id.all_textview);
		obligationText = (TextView) findViewById(R.id.obligation_textview);
		sendoutText = (TextView) findViewById(R.id.sendout_textview);
		receiptText = (TextView) findViewById(R.id.receipt_textview);
		completedText = (TextView) findViewById(R.id.completed_textview);

		// Later replaced by initTabListeners, because each view keeps just one click listener.
		allTab.setOnClickListener(this);
		obligationTab.setOnClickListener(this);
		sendoutTab.setOnClickListener(this);
		receiptTab.setOnClickListener(this);
		completedTab.setOnClickListener(this);

		backButton.setOnClickListener(this);
	}

	private void initFragments() {
		// These pages are built with plain constructors, so unlike the goods and service order
		// screens no tab label is passed in.
		AllProcurementOrderFragment allFragment = new AllProcurementOrderFragment();
		ObligationProcurementOrderFragment obligationFragment = new ObligationProcurementOrderFragment();
		SendoutProcurementOrderFragment sendoutFragment = new SendoutProcurementOrderFragment();
		ProcurementOrderReceiptFragment receiptFragment = new ProcurementOrderReceiptFragment();
		CompletedProcurementOrderFragment completedFragment = new CompletedProcurementOrderFragment();
		fragments = new ArrayList<Fragment>();
		fragments.add(allFragment);
		fragments.add(obligationFragment);
		fragments.add(sendoutFragment);
		fragments.add(receiptFragment);
		fragments.add(completedFragment);
		// setCurrentItem(0) opens the "all" page first.
		viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),fragments));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new ProcurementOrderPageChangeListener(
				this));
	}

	private void initTabListeners() {
		// Each call replaces the activity registered in initViews, so after onCreate tab clicks go
		// to these objects and never reach onClick.
		allTab.setOnClickListener(new ProcurementOrderAllTabListener(this));
		obligationTab
				.setOnClickListener(new ProcurementOrderObligationTabListener(
						this));
		sendoutTab
				.setOnClickListener(new ProcurementOrderSendoutTabListener(this));
		receiptTab
				.setOnClickListener(new ProcurementOrderReceiptTabListener(this));
		completedTab
				.setOnClickListener(new ProcurementOrderCompletedTabListener(
						this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_button_manage:
			// finish closes this activity and returns to whatever screen is beneath it on the back
			// stack.
			finish();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_procurementorder);

		// initViews must run first, since the two later steps read viewPager and the tab fields.
		initViews();
		initFragments();
		initTabListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause for analytics session timing.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
