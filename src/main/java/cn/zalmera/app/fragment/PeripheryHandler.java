/*
 * Applies periphery list results. Message 1 replaces the list and resets the scroll position,
 * spinner, empty view and footer. Message 2 appends a page, and message 3 reports a network error.
 * Every case ends the list's loading state through loadComplete.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class PeripheryHandler extends Handler {
    final PeripheryFragment fragment;

    PeripheryHandler(PeripheryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 下拉刷新
                fragment.adapter.setItems(fragment.peripheries);
                if (fragment.refreshLayout.isRefreshing()) {
                    fragment.refreshLayout.setRefreshing(false);
                }
                fragment.loadListView.setSelection(0);
                fragment.loadListView.loadComplete();
                // The empty layout follows the adapter count after the swap, so zero items shows
                // it. INVISIBLE keeps the layout's space.
                if (fragment.adapter.getCount() > 0) {
                    fragment.emptyLayout.setVisibility(View.INVISIBLE);
                } else {
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                }
                if (fragment.footerView.getVisibility() == View.VISIBLE) {
                    fragment.footerView.setVisibility(View.GONE);
                }
                break;
            case 2: // 加载更多
                // PeripheryListCallback clears this list before adding a page, so an empty list
                // means the page had no items.
                if (fragment.peripheries.size() == 0) {
                    Toast.makeText(fragment.getActivity(), "没有更多数据了哦",
                            Toast.LENGTH_SHORT).show();
                } else {
                    fragment.adapter.addItems(fragment.peripheries);
                }
                fragment.loadListView.loadComplete();
                break;
            case 3: // 网络连接错误
                Toast.makeText(fragment.getActivity(), "网络错误，请检查网络！", Toast.LENGTH_SHORT)
                        .show();
                fragment.loadListView.loadComplete();
                break;
        }
    }
}
