/*
 * Shows a three-page goods management screen, with a ViewPager holding three fragments in a fixed
 * order and three tab layouts above it. onCreate inflates the layout and finds the views. It then
 * builds the pager and finally installs the tab listeners, and the later steps depend on views
 * found in the first. The page-change and tab listener objects are handed the activity itself so
 * they can reach its views. The back button opens the parlor management screen, and the analytics
 * session follows onResume and onPause.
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
import cn.zalmera.app.fragment.NoShelfGoodsFragment;
import cn.zalmera.app.fragment.OutofStockFragment;
import cn.zalmera.app.fragment.ShelfGoodsFragment;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 商品管理主界面
 */
public class GoodsManagementActivity extends FragmentActivity implements
		View.OnClickListener {

	private ImageView backButton;
	private RelativeLayout noShelfTab, shelfTab, outOfStockTab;
	/**
	 * These fields have package access rather than private, so other classes in this package, such
	 * as the listener objects built with this, can read them.
	 */
	ViewPager viewPager;
	TextView noShelfText, shelfText, outOfStockText;
	ImageView noShelfIcon, shelfIcon, outOfStockIcon;

	/**
	 * Page order follows the add order in initFragments: index 0 is the not-on-shelf page, 1 the
	 * on-shelf page and 2 the out-of-stock page.
	 */
	private ArrayList<Fragment> fragments = null;
	private Context context = GoodsManagementActivity.this;

	/**
	 * 初始化页面控件
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button_manage);
		noShelfIcon = (ImageView) findViewById(R.id.no_shelf_imageview);
		shelfIcon = (ImageView) findViewById(R.id.shelf_imageview);
		outOfStockIcon = (ImageView) findViewById(R.id.outofstock_imageview);
		noShelfText = (TextView) findViewById(R.id.no_shelf_textview);
		shelfText = (TextView) findViewById(R.id.shelf_textview);
		outOfStockText = (TextView) findViewById(R.id.outofstock_textview);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		noShelfTab = (RelativeLayout) findViewById(R.id.first_layout);
		shelfTab = (RelativeLayout) findViewById(R.id.second_layout);
		outOfStockTab = (RelativeLayout) findViewById(R.id.third_layout);

		// These registrations last only until initTabListeners runs, because a view keeps a single
		// click listener; onClick has no case for these ids anyway.
		noShelfTab.setOnClickListener(this);
		shelfTab.setOnClickListener(this);
		outOfStockTab.setOnClickListener(this);

		backButton.setOnClickListener(this);
	}

	/**
	 * 初始化Fragment及ViewPager
	 */
	private void initFragments() {
		NoShelfGoodsFragment noShelfFragment = new NoShelfGoodsFragment();
		ShelfGoodsFragment shelfFragment = new ShelfGoodsFragment();
		OutofStockFragment outOfStockFragment = new OutofStockFragment();
		fragments = new ArrayList<Fragment>();
		fragments.add(noShelfFragment);
		fragments.add(shelfFragment);
		fragments.add(outOfStockFragment);
		// The adapter pages over the list through the support fragment manager, and
		// setCurrentItem(0) opens the not-on-shelf page first.
		viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),fragments));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new GoodsManagementPageChangeListener(
				this));
	}

	/**
	 * 初始化标签切换监听器
	 */
	private void initTabListeners() {
		// Each call replaces the activity set as listener in initViews, so after onCreate tab
		// clicks reach these objects and not onClick.
		noShelfTab.setOnClickListener(new GoodsManagementNoShelfTabListener(
				this));
		shelfTab.setOnClickListener(new GoodsManagementShelfTabListener(this));
		outOfStockTab
				.setOnClickListener(new GoodsManagementOutOfStockTabListener(
						this));
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Only the back button has a case; any other id falls through with no effect.
		switch (v.getId()) {
		case R.id.back_button_manage:
			// Starts the parlor management activity with a new intent instead of calling finish,
			// so this activity is not closed here.
			Intent intent = new Intent(context,BeautyParlorManagementActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodsmanagement);

		// The order matters: initFragments needs viewPager and initTabListeners needs the tab
		// layouts, and initViews sets both.
		initViews();
		initFragments();
		initTabListeners();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause so the analytics SDK can time this page's
		// session.
		MobclickAgent.onResume(this);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
