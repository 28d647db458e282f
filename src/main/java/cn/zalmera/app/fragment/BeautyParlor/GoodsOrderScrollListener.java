/*
 * Lets the swipe refresh of BPToEvaluateGoodsOrderFragment start only while its list is scrolled
 * to the top.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.view.View;
import android.widget.AbsListView;

/**
 * 消费订单Scroll监听
 */
class GoodsOrderScrollListener implements AbsListView.OnScrollListener {
    final BPToEvaluateGoodsOrderFragment fragment;

    GoodsOrderScrollListener(BPToEvaluateGoodsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with the first row visible, a top of -5 enables refresh and a top of -30
        // disables it; when the first row is off screen, the setting is left as it was.
        if (firstVisibleItem == 0) {
            // check if we reached the top of the list
            View v = view.getChildAt(0);
            if (v != null) {
                if (v.getTop() > -20) {
                    fragment.refreshLayout.setEnabled(true);
                } else {
                    fragment.refreshLayout.setEnabled(false);
                }
            }
        }
    }
}
