/*
 * Enables pull-to-refresh only while the list is scrolled to its top, so that a downward drag in
 * mid-list scrolls the list instead of starting a refresh.
 */
package cn.zalmera.app.fragment;

import android.view.View;
import android.widget.AbsListView;

class CompletedScrollListener implements AbsListView.OnScrollListener {
    final CompletedServiceOrderFragment completedFragment;

    CompletedScrollListener(CompletedServiceOrderFragment completedFragment) {
        this.completedFragment = completedFragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //下拉刷新判断
        if (firstVisibleItem == 0) {
            // 判断listView的item 如果为第一个
            View firstVisibleItemView = view.getChildAt(0);
            // With no child views yet, for example an empty list, the refresh state is left
            // unchanged.
            if (firstVisibleItemView != null) {
                // 判断第一个item是否显示全
                // listView滑离到屏幕外的高度等于view的高度,top会为负数(第一个item完全不显示在界面时),top的值为 -view.heigth
                // 一旦（top > -20）说明滑出屏幕的距离足够小，可以开始下拉刷新，而不至于下拉后，直接弹回页面顶部
                if (firstVisibleItemView.getTop() > -20) {
                    completedFragment.refreshLayout.setEnabled(true);
                } else {
                    completedFragment.refreshLayout.setEnabled(false);
                }
            }
        }
    }

    /**
     * Scroll-state changes are ignored, because only the first item's position matters.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
