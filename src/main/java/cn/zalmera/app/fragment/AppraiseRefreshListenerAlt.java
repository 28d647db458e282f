/*
 * Behaves exactly like AppraiseRefreshListener: it resets pageIndex to 1 and reloads, so a refresh
 * through it also restarts paging from the first page.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class AppraiseRefreshListenerAlt implements SwipeRefreshLayout.OnRefreshListener {
    final ServiceappraiseFragment fragment;

    AppraiseRefreshListenerAlt(ServiceappraiseFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onRefresh() {
        fragment.pageIndex = 1;
        fragment.loadAppraises();
    }
}
