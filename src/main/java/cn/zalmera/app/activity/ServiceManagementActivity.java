/*
 * Shows the service management screen as a two-page pager, with services not on shelf at index 0
 * and on shelf at index 1. onCreate inflates the layout, finds the views, builds the pager and
 * then gives each tab its own listener object. The page-change and tab listeners get the activity
 * so they can use its package-visible texts, icons and pager. onClick handles only back, which
 * opens the parlor management activity. onResume and onPause report the session to analytics.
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
import cn.zalmera.app.fragment.NoShelfServiceFragment;
import cn.zalmera.app.fragment.ShelfServiceFragment;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ServiceManagementActivity extends FragmentActivity implements
		View.OnClickListener {

	private ImageView backButton;
	private RelativeLayout noShelfTab, shelfTab;
	/**
	 * Package access, not private, so listener classes in this package can reach these views.
	 */
	ViewPager viewPager;
	TextView noShelfText, shelfText;
	ImageView noShelfIcon, shelfIcon;

	private Context context = ServiceManagementActivity.this;
	/**
	 * Holds the not-on-shelf page at index 0 and the on-shelf page at index 1, as added in
	 * initFragments.
	 */
	private ArrayList<Fragment> fragments = null;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button_manage);
		noShelfText = (TextView) findViewById(R.id.no_shelf_textview);
		shelfText = (TextView) findViewById(R.id.shelf_textview);
		noShelfIcon = (ImageView) findViewById(R.id.no_shelf_imageview);
		shelfIcon = (ImageView) findViewById(R.id.shelf_imageview);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		noShelfTab = (RelativeLayout) findViewById(R.id.first_layout);
		shelfTab = (RelativeLayout) findViewById(R.id.second_layout);

		backButton.setOnClickListener(this);
		// Later replaced by initTabListeners, since a view keeps just one click listener.
		noShelfTab.setOnClickListener(this);
		shelfTab.setOnClickListener(this);
	}

	private void initFragments() {
		NoShelfServiceFragment noShelfFragment = new NoShelfServiceFragment();
		ShelfServiceFragment shelfFragment = new ShelfServiceFragment();
		fragments = new ArrayList<Fragment>();
		fragments.add(noShelfFragment);
		fragments.add(shelfFragment);
		// setCurrentItem(0) opens the not-on-shelf page first.
		viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),fragments));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new ServiceManagementPageChangeListener(
				this));
	}

	private void initTabListeners() {
		// These replace the activity as tab listener, so tab clicks no longer reach onClick.
		noShelfTab
				.setOnClickListener(new ServiceManagementNoShelfTabListener(
						this));
		shelfTab.setOnClickListener(new ServiceManagementShelfTabListener(this));
	}

	@Override
	public void onClick(View v) {
		// Back is the only id handled; anything else does nothing.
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
		setContentView(R.layout.activity_servicemanagement);

		// initViews must come first because the later steps use viewPager and the tab fields.
		initViews();
		initFragments();
		initTabListeners();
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
