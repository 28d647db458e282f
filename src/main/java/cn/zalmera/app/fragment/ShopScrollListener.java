/*
 * Shows the back-to-top floating button once the visible rows, counted from the top of the list,
 * reach 18, and hides it when they fall below 10.
 */
package cn.zalmera.app.fragment;

import android.view.View;
import android.widget.AbsListView;

class ShopScrollListener implements AbsListView.OnScrollListener {
    final ShopFragment fragment;

    ShopScrollListener(ShopFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int itemCount = firstVisibleItem + visibleItemCount;
        // Between 10 and 17 the button keeps its current state. First row 12 with 8 visible gives
        // 20 and shows it; first row 3 with 5 visible gives 8 and hides it.
        if (itemCount >= 18) {
            fragment.floatingButton.setVisibility(View.VISIBLE);
        }

        if (itemCount < 10) {
            fragment.floatingButton.setVisibility(View.GONE);
        }
    }
}
