/*
 * On a pull-to-refresh, starts reloading the goods list, the banner adverts and the tickets, then
 * clears the indicator as soon as those three calls return.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class ShopRefreshListener implements OnRefreshListener {

	final ShopFragment fragment;

	ShopRefreshListener(ShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.loadGoodsList();
		fragment.loadBannerAdverts();
		fragment.loadTickets();
		fragment.refreshLayout3.setRefreshing(false);
	}
}
