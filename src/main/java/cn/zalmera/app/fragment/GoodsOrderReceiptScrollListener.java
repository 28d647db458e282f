/*
 * Stops pull-to-refresh from starting in the middle of the list by enabling the fragment's refresh
 * layout only while the first row is near the top.
 */
package cn.zalmera.app.fragment;

import android.view.View;
import android.widget.AbsListView;

class GoodsOrderReceiptScrollListener implements AbsListView.OnScrollListener {
    final GoodsOrderReceiptFragment fragment;

    GoodsOrderReceiptScrollListener(GoodsOrderReceiptFragment goodsorderreceiptfragment) {
        fragment = goodsorderreceiptfragment;
    }

    @Override
    public void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Pull-to-refresh is only allowed while the list is scrolled to its top
        if (firstVisibleItem == 0) {
            View childAt = abslistview.getChildAt(0);
            if (childAt != null) {
                // The first child may sit up to 19 pixels above the top of the list. A top of -5
                // enables refresh, while -20 or -30 disables it. An empty list has no child, so
                // the setting stays as it was.
                if (childAt.getTop() > -20) {
                    fragment.refreshLayout.setEnabled(true);
                } else {
                    fragment.refreshLayout.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i) {
    }
}
