/*
 * Shows the member's points on two pages, point records and used points, switched by tapping the
 * tab headers or swiping. onCreate binds the views and then sends the member point query with
 * PointDataCallback. initFragments takes a Bundle and builds the pager; it is package-visible, is
 * not called in this class, and needs initViews to have run because it uses viewPager.
 */
package cn.zalmera.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.FragmentAdapter;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.fragment.ScoreRecodeFragment;
import cn.zalmera.app.fragment.UsedScoreFragment;
import cn.zalmera.app.net.RequestBuilder;
import cn.zalmera.app.net.RequestManager;

import java.util.ArrayList;

/**
 * 我的积分
 */
public class MyIntegralActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton;
	View scoreTab, usedScoreTab;
	private ArrayList<Fragment> fragments;
	private ViewPager viewPager;
	TextView tabTitle;

	/**
	 * This binds the tabs, pager and back button.
	 */
	private void initViews() {
		scoreTab = findViewById(R.id.score);
		usedScoreTab = findViewById(R.id.used_score);
		tabTitle = (TextView) findViewById(R.id.tab_title);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		scoreTab.setOnClickListener(this);
		usedScoreTab.setOnClickListener(this);
	}

	/**
	 * Both fragments get the same Bundle as arguments; page 0 is ScoreRecodeFragment and page 1 is
	 * UsedScoreFragment, matching the indexes onClick uses.
	 */
	void initFragments(Bundle bundle) {
		ScoreRecodeFragment scoreFragment = new ScoreRecodeFragment();
		scoreFragment.setArguments(bundle);
		UsedScoreFragment usedScoreFragment = new UsedScoreFragment();
		usedScoreFragment.setArguments(bundle);
		fragments = new ArrayList<>();
		fragments.add(scoreFragment);
		fragments.add(usedScoreFragment);
		viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);// 设置当前Fragment
		// IntegralPageChangeListener is handed this activity to react when the user swipes between
		// pages.
		viewPager.setOnPageChangeListener(new IntegralPageChangeListener(this));// page滑动监听器
	}

	/**
	 * 加载积分数据
	 */
	private void loadPoints() {
		// The first argument and the query both come from RequestBuilder; the callback receives
		// this activity in both of its parameters.
		RequestManager.getInstance().postJson(true, RequestBuilder.getMemberPointQuery(), new PointDataCallback(this, this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.score:
			// Taps only move the pager; until initFragments sets an adapter, setCurrentItem does
			// nothing.
			viewPager.setCurrentItem(0);
			break;
		case R.id.used_score:
			viewPager.setCurrentItem(1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myintegral);
		initViews();
		// Must run after initViews, which the request callback relies on for the bound
		// views.
		loadPoints();
	}
}
