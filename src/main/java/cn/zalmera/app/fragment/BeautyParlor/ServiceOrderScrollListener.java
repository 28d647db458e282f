/*
 * Enables the swipe refresh of BPToEvaluateServiceOrderFragment only while its list sits at the
 * top.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.view.View;
import android.widget.AbsListView;

class ServiceOrderScrollListener implements AbsListView.OnScrollListener {
    final BPToEvaluateServiceOrderFragment fragment;

    ServiceOrderScrollListener(BPToEvaluateServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with the first row visible, a top of -5 enables refresh and -30 disables it; if
        // the first row is scrolled away, the last setting stays.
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
