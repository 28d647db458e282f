/*
 * Shows a service-order screen with five tab layouts above a ViewPager that holds only a single
 * "all" page. onCreate finds the views, builds the one-page pager and installs a separate listener
 * object on each of the five tabs. The page-change and tab listeners receive the activity so they
 * can work on its package-visible texts, icons and pager. onClick handles only the back button,
 * which opens the parlor management activity. The analytics SDK hears of the page through onResume
 * and onPause.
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
import cn.zalmera.app.fragment.AllServiceOrderFragment;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyServiceOrderActivity extends FragmentActivity implements
		View.OnClickListener {

	/**
	 * Package access, not private, so the listener classes in this package can reach these texts
	 * and icons.
	 */
	TextView allText, secondText, thirdText, fourthText, fifthText;
	ImageView firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon;
	ViewPager viewPager;
	private RelativeLayout firstTab, secondTab, thirdTab, fourthTab, fifthTab;
	private ArrayList<Fragment> fragments = null;
	private Context context = MyServiceOrderActivity.this;
	private ImageView backButton;

	/**
	 * Unlike the other order screens, this method gives the tabs no click listener; only the back
	 * button gets one here.
	 */
	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		firstIcon = (ImageView) findViewById(R.id.all_imageview);
		secondIcon = (ImageView) findViewById(R.id.obligation_imageview);
		thirdIcon = (ImageView) findViewById(R.id.service_running_imageview);
		fourthIcon = (ImageView) findViewById(R.id.evaluate_imageview);
		fifthIcon = (ImageView) findViewById(R.id.completed_imageview);
		backButton = (ImageView) findViewById(R.id.back_button_manage);
		allText = (TextView) findViewById(R.id.all_textview);
		secondText = (TextView) findViewById(R.id.obligation_textview);
		thirdText = (TextView) findViewById(R.id.service_running_textview);
		fourthText = (TextView) findViewById(R.id.evaluate_textview);
		fifthText = (TextView) findViewById(R.id.completed_textview);
		firstTab = (RelativeLayout) findViewById(R.id.first_layout);
		secondTab = (RelativeLayout) findViewById(R.id.second_layout);
		thirdTab = (RelativeLayout) findViewById(R.id.third_layout);
		fourthTab = (RelativeLayout) findViewById(R.id.fourth_layout);
		fifthTab = (RelativeLayout) findViewById(R.id.fifth_layout);
		backButton.setOnClickListener(this);
	}

	private void initFragments() {
		// Only one page is created, so the pager has index 0 alone even though initViews finds
		// five tab layouts.
		AllServiceOrderFragment allFragment = AllServiceOrderFragment.newInstance("全部");
		fragments = new ArrayList<Fragment>();
		fragments.add(allFragment);
		viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MyServiceOrderPageChangeListener(
				this));
	}

	/**
	 * These are the only click listeners the five tabs receive.
	 */
	private void initTabListeners() {
		firstTab.setOnClickListener(new MyServiceOrderFirstTabListener(this));
		secondTab.setOnClickListener(new MyServiceOrderSecondTabListener(this));
		thirdTab.setOnClickListener(new MyServiceOrderThirdTabListener(this));
		fourthTab.setOnClickListener(new MyServiceOrderFourthTabListener(this));
		fifthTab.setOnClickListener(new MyServiceOrderFifthTabListener(this));
	}

	@Override
	public void onClick(View v) {
		// The back button is the only id handled; other ids have no effect.
		switch (v.getId()) {
		case R.id.back_button_manage:
			Intent intent = new Intent(context,
					BeautyParlorManagementActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_service_order);
		initViews();
		initViews();
		// initFragments and initTabListeners rely on the viewPager and tab fields found by
		// initViews.
		initFragments();
		initTabListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause so the analytics SDK can time this page.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
