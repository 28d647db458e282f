package cn.zalmera.app.base;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新监听器
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final BaseFragment fragment;

	RefreshListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		// 2 is BaseFragment's FRAGMENT_VIEW_INIT value; the state is set before reloading.
		fragment.setState(2);
		fragment.refreshData();
	}
}
