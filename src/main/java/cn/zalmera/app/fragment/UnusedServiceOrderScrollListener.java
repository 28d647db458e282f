/*
 * Keeps pull-to-refresh on the unused order list active only while the list rests at its top, by
 * switching the fragment's refresh layout on or off.
 */
package cn.zalmera.app.fragment;

import android.view.View;
import android.widget.AbsListView;

/**
 * 未使用订单scroll listener
 */
class UnusedServiceOrderScrollListener implements AbsListView.OnScrollListener {

    private final UnusedServiceOrderFragment fragment;

    UnusedServiceOrderScrollListener(UnusedServiceOrderFragment fragment) {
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
                // A first row with its top at -12 px enables refresh, and one at -30 px disables
                // it. When row 0 is off screen or there is no child, the setting is left
                // unchanged.
                if (view.getTop() > -20) {
                    fragment.refreshLayout.setEnabled(true);
                } else {
                    fragment.refreshLayout.setEnabled(false);
                }
            }

        }

    }
}
