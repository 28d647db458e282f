/*
 * Keeps the two points-screen tabs in step with the ViewPager, highlighting the tab that matches
 * each selected page.
 */
package cn.zalmera.app.activity;

import android.support.v4.view.ViewPager;

import cn.zalmera.app.util.LogUtil;

class IntegralPageChangeListener implements ViewPager.OnPageChangeListener {

	final MyIntegralActivity activity;
	
	IntegralPageChangeListener(MyIntegralActivity myIntegralActivity) {
		activity = myIntegralActivity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		LogUtil.info("postion=" + index);
		// Both tabs use colour 323232 with different alpha: the selected tab gets 0x60 and the
		// other 0x30. Page 0 darkens scoreTab, page 1 darkens usedScoreTab, and any other index
		// changes nothing.
		switch (index) {
		case 0:
			activity.scoreTab.setBackgroundColor(0x60323232);
			activity.usedScoreTab.setBackgroundColor(0x30323232);
			break;
		case 1:
			activity.scoreTab.setBackgroundColor(0x30323232);
			activity.usedScoreTab.setBackgroundColor(0x60323232);
			break;
		}
	}
}
