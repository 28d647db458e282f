/*
 * Applies fragment.orders to the unpaid service-order list when message 1 arrives, with one path
 * for pull-to-refresh and one for the first load; both end with the spinner stopped or the loading
 * dialog closed.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.adapter.ServiceOtherOrderPayAdapter;

/**
 * 待付款服务订单 -- 消息处理器
 */

class ObligationServiceOrderHandler extends Handler {
    final BPObligationServiceOrderFragment fragment;

    ObligationServiceOrderHandler(BPObligationServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // A refresh reuses the adapter; the empty view and the loading dialog are left
                // alone.
                if (fragment.refreshLayout.isRefreshing()) {
                    //更新订单信息
                    if (null != fragment.adapter) {
                        // Reuses the adapter so the list keeps its place while the rows change.
                        fragment.adapter.setOrders(fragment.orders);
                    } else {
                        // The 1 passed here is a mode value used by the adapter.
                        fragment.adapter = new ServiceOtherOrderPayAdapter(fragment.getActivity(), fragment.orders, 1);
                        fragment.listView.setAdapter(fragment.adapter);
                    }
                    // This is the only place the refresh spinner is turned off after a reload.
                    fragment.refreshLayout.setRefreshing(false);
                } else {
                    // First-load path: any old adapter is replaced, and listView and scrollView
                    // are always set opposite to each other.
                    if (fragment.orders.size() > 0) {
                        fragment.adapter = new ServiceOtherOrderPayAdapter(fragment.getActivity(), fragment.orders, 1);
                        fragment.listView.setAdapter(fragment.adapter);
                        fragment.listView.setVisibility(View.VISIBLE);
                        // scrollView is the empty-state container; it is hidden whenever rows
                        // exist.
                        fragment.scrollView.setVisibility(View.GONE);
                    } else {
                        fragment.listView.setVisibility(View.GONE);
                        fragment.scrollView.setVisibility(View.VISIBLE);
                        // Hint shown when zero type-1 orders came back, including after parse or
                        // request errors.
                        fragment.emptyText.setText("还没有待付款的顾客订单哦");
                    }
                    // Closed on first load whether or not any orders came back.
                    fragment.loadingDialog.dismiss();
                }
                break;

            default:
                break;
        }
    }
}
