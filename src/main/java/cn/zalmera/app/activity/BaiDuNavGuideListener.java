/*
 * Receives Baidu navigation SDK route-guide events for BaiDuNavActivity and finishes the activity
 * when guidance ends.
 */
package cn.zalmera.app.activity;

import com.baidu.navisdk.adapter.BNRouteGuideManager;

/**
 * Closes the guidance screen when the route guidance ends.
 */
class BaiDuNavGuideListener implements BNRouteGuideManager.OnNavigationListener {
	final BaiDuNavActivity activity;

	BaiDuNavGuideListener(BaiDuNavActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNaviGuideEnd() {
		activity.finish();
	}

	/**
	 * Other guide actions are ignored.
	 */
	@Override
	public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {
	}
}
