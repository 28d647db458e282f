/*
 * Applies a finished load of service orders to the fragment's views when message 1 arrives. During
 * a pull refresh it reuses or creates the BeautyOrderPayAdapter and stops the spinner. Otherwise
 * it shows a new adapter over the list, or the empty-state scroll view when there are no orders,
 * and then closes the loading dialog. Other message codes are ignored.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.adapter.BeautyOrderPayAdapter;

/**
 * 全部服务订单 -- 消息处理器
 */

class AllServiceOrderHandler extends Handler {
    final BPAllServiceOrderFragment fragment;

    AllServiceOrderHandler(BPAllServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // The refresh state picks the branch: a pull refresh keeps the current list
                // visibility, while a first load decides between the list and the empty view.
                if (fragment.refreshLayout.isRefreshing()) {
                    //更新订单信息
                    if (null != fragment.adapter) {
                        fragment.adapter.setOrders(fragment.orders);
                    } else {
                        fragment.adapter = new BeautyOrderPayAdapter(fragment.getActivity(), fragment.orders);
                        // Both branches attach a pay-success callback that calls loadOrders, so a
                        // pay-success event from the adapter reloads the list.
                        fragment.adapter.setPaySuccessListener(new AllServiceOrderReloadCallback(this));
                        fragment.listView.setAdapter(fragment.adapter);
                    }
                    fragment.refreshLayout.setRefreshing(false);
                } else {
                    // With zero orders the list is hidden and the empty text is shown; any adapter
                    // set earlier stays attached.
                    if (fragment.orders.size() > 0) {
                        fragment.adapter = new BeautyOrderPayAdapter(fragment.getActivity(), fragment.orders);
                        fragment.adapter.setPaySuccessListener(new AllServiceOrderRetryCallback(this));
                        fragment.listView.setAdapter(fragment.adapter);
                        fragment.listView.setVisibility(View.VISIBLE);
                        fragment.scrollView.setVisibility(View.GONE);
                    } else {
                        fragment.listView.setVisibility(View.GONE);
                        fragment.scrollView.setVisibility(View.VISIBLE);
                        fragment.emptyText.setText("还没有顾客订单哦");
                    }
                    // The dialog is dismissed only on this path, because the refresh path stops
                    // the spinner instead.
                    fragment.loadingDialog.dismiss();
                }
                break;

            default:
                break;
        }
    }
}
