/*
 * Restarts paging when this layout is pulled: pageStart goes back to 1 before requestAppraises, so
 * the reply is treated as a fresh first page.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class GoodsAppraiseSwipeRefreshListener implements OnRefreshListener {
    final GoodsAppraiseFragment fragment;

    GoodsAppraiseSwipeRefreshListener(GoodsAppraiseFragment goodsappraisefragment) {
        fragment = goodsappraisefragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageStart = 1;
        fragment.requestAppraises();
    }
}
