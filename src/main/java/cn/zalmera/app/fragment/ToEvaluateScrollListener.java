/*
 * Enables the to-evaluate fragment's pull-to-refresh only while its list is scrolled to the top.
 */
package cn.zalmera.app.fragment;

import android.view.View;
import android.widget.AbsListView;

/**
 * 待评价订单scroll listener
 */
class ToEvaluateScrollListener implements AbsListView.OnScrollListener {

    private final ToEvaluateServiceOrderFragment fragment;

    ToEvaluateScrollListener(ToEvaluateServiceOrderFragment fragment) {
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
                // When row 0 is visible, a top edge above -20 px (for example -5) enables refresh,
                // and -20 or below disables it. Dragging down in the middle of the list then
                // scrolls it instead of refreshing.
                if (view.getTop() > -20) {
                    fragment.refreshLayout.setEnabled(true);
                } else {
                    fragment.refreshLayout.setEnabled(false);
                }
            }

        }

    }
}
