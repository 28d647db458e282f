/*
 * On a pull-to-refresh, resets the fragment's pageStart to the first page, 1, and requests
 * appraisals again, so the handler replaces the data rather than appending it.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class GoodsAppraiseSwipeListener implements OnRefreshListener {
    final GoodsAppraiseFragment fragment;

    GoodsAppraiseSwipeListener(GoodsAppraiseFragment goodsappraisefragment) {
        fragment = goodsappraisefragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageStart = 1;
        fragment.requestAppraises();
    }
}
