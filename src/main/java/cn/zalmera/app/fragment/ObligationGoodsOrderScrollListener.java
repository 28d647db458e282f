/*
 * Switches pull-to-refresh on and off as the pending goods order list scrolls, based on where the
 * first row sits.
 */
package cn.zalmera.app.fragment;

import android.view.View;
import android.widget.AbsListView;

class ObligationGoodsOrderScrollListener implements AbsListView.OnScrollListener {
    final ObligationGoodsOrderFragment fragment;

    ObligationGoodsOrderScrollListener(ObligationGoodsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 列表滚动到顶部时才允许下拉刷新
        if (firstVisibleItem == 0) {
            View firstItem = view.getChildAt(0);
            if (firstItem != null) {
                // Refresh stays enabled while the first row's top is above -20 pixels: -5 enables
                // it and -30 disables it. While row 0 is off screen, the last state is kept.
                if (firstItem.getTop() > -20) {
                    fragment.refreshLayout.setEnabled(true);

                } else {
                    fragment.refreshLayout.setEnabled(false);
                }
            }
        }
    }
}
