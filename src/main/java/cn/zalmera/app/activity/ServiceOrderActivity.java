/*
 * Shows the member's service orders as four pages in a ViewPager (all, unpaid, to evaluate,
 * completed), each with its own tab layout. onCreate inflates the layout, looks up the views,
 * fills the pager and then installs per-tab click listeners. The back icon is the only view whose
 * clicks reach onClick. Page changes go to ServiceOrderPageChangeListener2.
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
import cn.zalmera.app.fragment.AllServiceOrderFragment;
import cn.zalmera.app.fragment.CompletedServiceOrderFragment;
import cn.zalmera.app.fragment.ObligationServiceOrderFragment;
import cn.zalmera.app.fragment.ToEvaluateServiceOrderFragment;

import java.util.ArrayList;

public class ServiceOrderActivity extends BaseActivity implements View.OnClickListener{
	TextView allTab;
	TextView unpaidTab;
	TextView toEvaluateTab;
	TextView completedTab;
	ViewPager viewPager;
	ImageView allIndicator;
	ImageView unpaidIndicator;
	ImageView toEvaluateIndicator;
	ImageView completedIndicator;
	private ImageView backButton;
	private RelativeLayout allLayout;
	private RelativeLayout unpaidLayout;
	private RelativeLayout toEvaluateLayout;
	private RelativeLayout completedLayout;
	private Context context=this;

	/**
	 * The list order is the page index: 0 all, 1 unpaid, 2 to evaluate, 3 completed.
	 */
	private ArrayList<Fragment> fragments = null;

	/**
	 * Needs setContentView to have run first; otherwise every lookup returns null and the listener
	 * calls fail.
	 */
	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		allIndicator = (ImageView) findViewById(R.id.all_img);
		unpaidIndicator = (ImageView) findViewById(R.id.unpaid_img);
		toEvaluateIndicator = (ImageView) findViewById(R.id.toevaluate_img);
		completedIndicator = (ImageView) findViewById(R.id.completed_img);
		backButton = (ImageView) findViewById(R.id.back_icon);
		allTab = (TextView) findViewById(R.id.all_tab);
		unpaidTab = (TextView) findViewById(R.id.unpaid_tab);
		toEvaluateTab = (TextView) findViewById(R.id.toevaluate_tab);
		completedTab = (TextView) findViewById(R.id.completed_tab);
		allLayout = (RelativeLayout) findViewById(R.id.all_layout);
		unpaidLayout = (RelativeLayout) findViewById(R.id.unpaid_layout);
		toEvaluateLayout = (RelativeLayout) findViewById(R.id.toevaluate_layout);
		completedLayout = (RelativeLayout) findViewById(R.id.completed_layout);

		allLayout.setOnClickListener(this);
		unpaidLayout.setOnClickListener(this);
		toEvaluateLayout.setOnClickListener(this);
		completedLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}


	private void initViewPager() {
		// Each fragment gets its tab title through newInstance.
		AllServiceOrderFragment allServiceOrderFragment = AllServiceOrderFragment.newInstance("全部");
		ObligationServiceOrderFragment unpaidServiceOrderFragment = ObligationServiceOrderFragment.newInstance("待付款");
		ToEvaluateServiceOrderFragment toEvaluateServiceOrderFragment = ToEvaluateServiceOrderFragment.newInstance("待评价");
		CompletedServiceOrderFragment completedServiceOrderFragment = CompletedServiceOrderFragment.newInstance("已完成");

		fragments = new ArrayList<Fragment>();
		fragments.add(allServiceOrderFragment);
		fragments.add(unpaidServiceOrderFragment);
		fragments.add(toEvaluateServiceOrderFragment);
		fragments.add(completedServiceOrderFragment);

		Log.i("----","serviceOrder");

		viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),fragments));
		// The pager opens on page 0, the "all" list.
		viewPager.setCurrentItem(0);

		//viewPager监控
		viewPager.setOnPageChangeListener(new ServiceOrderPageChangeListener2(this));

	}

	//设置各标签的点击监听
	private void bindTabClicks() {
		// A view keeps only its last click listener, so these replace the ones set in
		// initViews. Tab clicks therefore never reach onClick; only back_icon does.
		allLayout.setOnClickListener(new ServiceOrderTabOneClickListener(this));
		unpaidLayout.setOnClickListener(new ServiceOrderTabTwoClickListener(this));
		toEvaluateLayout.setOnClickListener(new ServiceOrderTabThreeClickListener(this));
		completedLayout.setOnClickListener(new ServiceOrderTabFourClickListener(this));

	}


	@Override
	public void onClick(View v) {
		// Only back_icon is handled; it finishes the activity. Any other id does nothing.
		switch (v.getId()){
			case R.id.back_icon:
			finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局
		setContentView(R.layout.activity_service_order);
		// 初始化控件
		initViews();
		// Runs after initViews because it uses viewPager, and before bindTabClicks so the
		// tab listeners are the final ones.
		initViewPager();
		bindTabClicks();

	}
}
