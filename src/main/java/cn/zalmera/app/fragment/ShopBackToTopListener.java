/*
 * Scrolls the shop list back to its first row and hides the floating button; ShopScrollListener
 * shows the button again once scrolling reaches 18 rows.
 */
package cn.zalmera.app.fragment;

import android.view.View;

class ShopBackToTopListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopBackToTopListener(ShopFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onClick(View v) {
        fragment.listView.setSelection(0);
        fragment.floatingButton.setVisibility(View.GONE);
    }
}
