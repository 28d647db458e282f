/*
 * Shows service details as three text tabs (detail, items, appraisals) that switch fragments in
 * one container instead of using a pager. onCreate places the detail fragment first and keeps it
 * in a field. Each tap on a tab resets the styles of all three tabs and hides every fragment made
 * so far. It then highlights the tapped tab and shows its fragment, creating and adding it on the
 * first visit. The back control is handled by a separate listener object, and analytics follows
 * onResume and onPause.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.fragment.ServiceDetailFragment;
import cn.zalmera.app.fragment.ServiceDetailItemFragment;
import cn.zalmera.app.fragment.ServiceappraiseFragment;

import com.umeng.analytics.MobclickAgent;

public class ServiceDetailActivity extends FragmentActivity implements
		View.OnClickListener {

	private TextView detailTab, itemTab, appraiseTab;
	private FragmentManager fragmentManager;
	private ImageView backButton;
	private Context context;
	/**
	 * Each page field stays null until its page is first created; once set, that instance is
	 * reused through show rather than added again.
	 */
	private ServiceDetailFragment detailFragment;
	private ServiceDetailItemFragment itemFragment;
	private ServiceappraiseFragment appraiseFragment;

	/**
	 * Hides each page created so far; the null checks let it run before all three pages exist.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (detailFragment != null) {
			transaction.hide(detailFragment);
		}
		if (appraiseFragment != null) {
			transaction.hide(appraiseFragment);
		}
		if (itemFragment != null) {
			transaction.hide(itemFragment);
		}
	}

	private void initViews() {
		detailTab = (TextView) findViewById(R.id.detail_textview);
		itemTab = (TextView) findViewById(R.id.item_textview);
		appraiseTab = (TextView) findViewById(R.id.appraise_textview);
		backButton = (ImageView) findViewById(R.id.back_button_manage);
		appraiseTab.setOnClickListener(this);
		detailTab.setOnClickListener(this);
		itemTab.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// This replaces the activity set as listener one line above, since a view holds one click
		// listener, so back taps go to ServiceDetailBackListener and never to onClick.
		backButton.setOnClickListener(new ServiceDetailBackListener(this));
	}

	/**
	 * Unselected style is grey #999999 at size 14; onClick then gives the tapped tab white #ffffff
	 * at size 18.
	 */
	private void resetTabStyles() {
		detailTab.setTextColor(Color.parseColor("#999999"));
		itemTab.setTextColor(Color.parseColor("#999999"));
		appraiseTab.setTextColor(Color.parseColor("#999999"));
		detailTab.setTextSize(14);
		itemTab.setTextSize(14);
		appraiseTab.setTextSize(14);
	}

	@Override
	public void onClick(View v) {
		// Resetting every tab and hiding every page first means that, after commit, only the
		// tapped tab is highlighted and only its page is visible.
		resetTabStyles();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (v.getId()) {
		case R.id.detail_textview:
			detailTab.setTextSize(18);
			detailTab.setTextColor(Color.parseColor("#ffffff"));
			// The first tap adds the page to service_detail_layout; later taps just show the
			// existing instance, which keeps it in the fragment manager.
			if (detailFragment == null) {
				detailFragment = new ServiceDetailFragment();
				transaction.add(R.id.service_detail_layout, detailFragment);
			} else {
				transaction.show(detailFragment);
			}
			break;
		case R.id.item_textview:
			itemTab.setTextSize(18);
			itemTab.setTextColor(Color.parseColor("#ffffff"));
			if (itemFragment == null) {
				itemFragment = new ServiceDetailItemFragment();
				transaction.add(R.id.service_detail_layout, itemFragment);
			} else {
				transaction.show(itemFragment);
			}
			break;
		case R.id.appraise_textview:
			appraiseTab.setTextSize(18);
			appraiseTab.setTextColor(Color.parseColor("#ffffff"));
			if (appraiseFragment == null) {
				appraiseFragment = new ServiceappraiseFragment();
				transaction.add(R.id.service_detail_layout, appraiseFragment);
			} else {
				transaction.show(appraiseFragment);
			}
			break;
		}
		// None of the hide, add or show steps take effect until this commit, and then they apply
		// together.
		transaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set here rather than in the field initializer; no code in this class reads it.
		context = ServiceDetailActivity.this;
		setContentView(R.layout.activity_service_detail);
		fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// kept in the field so the tab switching can hide and show it
		detailFragment = new ServiceDetailFragment();
		// replace clears the container before adding the detail page. Storing it in detailFragment
		// makes a later detail tap call show instead of adding a second copy.
		fragmentTransaction.replace(R.id.service_detail_layout, detailFragment).commit();
		// initViews runs after the first page is placed; onClick needs fragmentManager, which is
		// set above.
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
