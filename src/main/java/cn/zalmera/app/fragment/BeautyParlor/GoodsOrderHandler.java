/*
 * Applies the fragment's orderList to the UI when message 1 arrives: during pull-to-refresh it
 * updates or creates the adapter and stops the spinner, otherwise it builds a fresh adapter or
 * shows the empty view with a hint.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.adapter.OrderListAdapter;

/**
 * 已消费待评价 -- shows the list posted by GoodsOrderCallback (what 1).
 */
class GoodsOrderHandler extends Handler {
    final BPToEvaluateGoodsOrderFragment fragment;

    GoodsOrderHandler(BPToEvaluateGoodsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Refresh path: list and empty-view visibility are left as they were; only the
                // data and the spinner change.
                if (fragment.refreshLayout.isRefreshing()) {
                    if (null != fragment.adapter) {
                        fragment.adapter.setOrders(fragment.orderList);
                    } else {
                        // Reached when a refresh finishes before any adapter existed, e.g. the
                        // first load found no orders.
                        fragment.adapter = new OrderListAdapter(fragment.getActivity(), fragment.orderList, 2, fragment.self);
                        fragment.listView.setAdapter(fragment.adapter);
                    }
                    // Stopping the spinner here is what ends a pull-to-refresh started by the
                    // refresh listener.
                    fragment.refreshLayout.setRefreshing(false);
                } else {
                    // First-load path: a new adapter replaces any old one, and exactly one of
                    // listView and emptyScrollView is visible afterwards.
                    if (fragment.orderList.size() > 0) {
                        fragment.adapter = new OrderListAdapter(fragment.getActivity(), fragment.orderList, 2, fragment.self);
                        fragment.listView.setVisibility(View.VISIBLE);
                        fragment.emptyScrollView.setVisibility(View.GONE);
                        fragment.listView.setAdapter(fragment.adapter);
                    } else {
                        fragment.listView.setVisibility(View.GONE);
                        fragment.emptyScrollView.setVisibility(View.VISIBLE);
                        fragment.hintTextView.setText("帮你找呀找，发现你没有待评价信息哦");
                    }
                }
                break;

            default:
                break;
        }
    }
}
