/*
 * Pull-to-refresh on the college page re-requests the articles and clears the spinner immediately,
 * so the spinner stops without waiting for the response.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CollegeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CollegeFragment collegeFragment;

    CollegeRefreshListener(CollegeFragment collegeFragment) {
        this.collegeFragment = collegeFragment;
    }
	/* 刷新 */

    @Override
    public void onRefresh() {
        collegeFragment.requestArticles();
        collegeFragment.swipeRefreshLayout.setRefreshing(false);
    }

}
