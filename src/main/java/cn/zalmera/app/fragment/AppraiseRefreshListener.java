/*
 * On pull-to-refresh, resets the fragment's pageIndex to 1 and reloads, so the handler replaces
 * the list rather than appending to it.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class AppraiseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ServiceappraiseFragment fragment;

    AppraiseRefreshListener(ServiceappraiseFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onRefresh() {
        fragment.pageIndex = 1;
        fragment.loadAppraises();
    }
}
