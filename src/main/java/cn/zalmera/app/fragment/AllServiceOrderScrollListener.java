/*
 * Lets pull-to-refresh work only while the order list sits at its top, switching the fragment's
 * refresh layout on or off as the list scrolls.
 */
package cn.zalmera.app.fragment;

import android.view.View;
import android.widget.AbsListView;

/**
 * 全部服务订单scroll listener
 */
class AllServiceOrderScrollListener implements AbsListView.OnScrollListener {

    private final AllServiceOrderFragment fragment;

    AllServiceOrderScrollListener(AllServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (firstVisibleItem == 0) {
            View view = absListView.getChildAt(0);
            if (view != null) {
                // With row 0 visible, a top edge of -10 px enables refresh and -25 px disables it.
                // Scroll positions where row 0 is off screen leave the last setting unchanged.
                if (view.getTop() > -20) {
                    fragment.refreshLayout.setEnabled(true);
                } else {
                    fragment.refreshLayout.setEnabled(false);
                }
            }

        }

    }
}
