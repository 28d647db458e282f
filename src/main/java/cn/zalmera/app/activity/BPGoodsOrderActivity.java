/*
 * Hosts three order-list fragments in a ViewPager with a tab strip of labels and icons. Tab clicks
 * only move the pager, and all tab styling happens in onPageSelected, so taps and swipes share one
 * path. tabTexts and tabIcons are indexed in the same order as the fragments list, which lets a
 * page position pick its tab.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.FragmentAdapter;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.fragment.BeautyParlor.BPAllGoodsOrderFragment;
import cn.zalmera.app.fragment.BeautyParlor.BPToEvaluateGoodsOrderFragment;
import cn.zalmera.app.fragment.BeautyParlor.BPWaitPayFragment;

import java.util.ArrayList;

/**
 * The salon's goods orders: three tabs (all, waiting for payment, to evaluate) in a ViewPager.
 */
public class BPGoodsOrderActivity extends BaseActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	private TextView[] tabTexts;
	private ImageView[] tabIcons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bp_goods_order);

		viewPager = (ViewPager) findViewById(R.id.order_pager);
		// The order must match the fragments added below: index 0 is all, 1 is waiting for
		// payment, and 2 is to evaluate.
		tabTexts = new TextView[] { (TextView) findViewById(R.id.tab_all_text),
				(TextView) findViewById(R.id.tab_waitpay_text),
				(TextView) findViewById(R.id.tab_evaluate_text) };
		tabIcons = new ImageView[] { (ImageView) findViewById(R.id.tab_all_img),
				(ImageView) findViewById(R.id.tab_waitpay_img),
				(ImageView) findViewById(R.id.tab_evaluate_img) };
		findViewById(R.id.iv_cart_back).setOnClickListener(this);
		findViewById(R.id.tab_all).setOnClickListener(this);
		findViewById(R.id.tab_waitpay).setOnClickListener(this);
		findViewById(R.id.tab_evaluate).setOnClickListener(this);

		// Each fragment gets its tab title through newInstance.
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(BPAllGoodsOrderFragment.newInstance("全部"));
		fragments.add(BPWaitPayFragment.newInstance("待付款"));
		fragments.add(BPToEvaluateGoodsOrderFragment.newInstance("待评价"));
		viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
		// Page 0 is already current and the listener is attached afterwards, so onPageSelected
		// does not run at start and the initial tab look comes from the layout.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_cart_back:
			finish();
			break;
		case R.id.tab_all:
			// Only the pager moves here, and onPageSelected recolours the tabs. Tapping the
			// current tab changes nothing.
			viewPager.setCurrentItem(0);
			break;
		case R.id.tab_waitpay:
			viewPager.setCurrentItem(1);
			break;
		case R.id.tab_evaluate:
			viewPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The selected tab gets #ff64be and a visible icon; the others get #222222.
		for (int i = 0; i < tabTexts.length; i++) {
			// With position 1, tab 1 turns #ff64be with its icon shown, while tabs 0 and 2 turn
			// #222222 with their icons INVISIBLE, which still keeps their space.
			tabTexts[i].setTextColor(Color.parseColor(i == position ? "#ff64be" : "#222222"));
			tabIcons[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
