/*
 * Applies a finished load to BPUnusedServiceOrderFragment's views on message 1; other values are
 * ignored. During a swipe refresh it passes orderList to the adapter, or builds a
 * ServiceOtherOrderPayAdapter with the value 2 and an UnusedOrderReloadCallback if none exists,
 * then stops the spinner. Otherwise it rebuilds the adapter, switches between the list and the
 * empty hint by size, and dismisses the loading dialog. Both reload callbacks are given this
 * handler.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.adapter.ServiceOtherOrderPayAdapter;

class UnusedServiceOrderHandler extends Handler {

    final BPUnusedServiceOrderFragment fragment;

    UnusedServiceOrderHandler(BPUnusedServiceOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage( Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (fragment.refreshLayout.isRefreshing()) {
                    if (fragment.adapter != null) {
                        fragment.adapter.setOrders(fragment.orderList);
                    } else {
                        // An adapter is built here only when no earlier load created one, so this
                        // listener is attached only if the first data arrives through a refresh.
                        fragment.adapter = new ServiceOtherOrderPayAdapter(fragment.getActivity(), fragment.orderList, 2);
                        //设置未使用订单支付成功监听
                        fragment.adapter.setPaySuccessListener(new UnusedOrderReloadCallback(this));
                        fragment.listView.setAdapter(fragment.adapter);
                    }
                    fragment.refreshLayout.setRefreshing(false);

                } else {
                    // The first-load path builds the adapter with AllOrderReloadCallback. An
                    // empty result shows the hint instead.
                    if (fragment.orderList.size() > 0) {
                        fragment.adapter = new ServiceOtherOrderPayAdapter(fragment.getActivity(), fragment.orderList, 2);
                        //设置未使用订单支付成功监听
                        fragment.adapter.setPaySuccessListener(new AllOrderReloadCallback(this));
                        fragment.listView.setAdapter(fragment.adapter);
                        fragment.listView.setVisibility(View.VISIBLE);
                        fragment.emptyScrollView.setVisibility(View.GONE);
                    } else {
                        fragment.listView.setVisibility(View.GONE);
                        fragment.emptyScrollView.setVisibility(View.VISIBLE);
                        fragment.emptyTextView.setText("还没有顾客订单哦");
                    }
                    // Dismissed for both a filled and an empty result; the refresh path leaves the
                    // dialog alone.
                    fragment.loadingDialog.dismiss();
                }
                break;
        }
    }
}
