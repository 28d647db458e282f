/*
 * Updates the wait-pay list when message 1 arrives. During a pull refresh it passes orderList to
 * the existing OrderListAdapter, or creates one, and then stops the spinner. Otherwise it shows a
 * new adapter, or the empty scroll view and its text when there are no orders. Other codes are
 * ignored.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.adapter.OrderListAdapter;
import cn.zalmera.app.beans.OrderInfo;

/**
 * 待付款 -- Handler
 */

class WaitPayHandler extends Handler {
    final BPWaitPayFragment fragment;

    WaitPayHandler(BPWaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                OrderInfo orderInfo = (OrderInfo)msg.obj;
                if (fragment.refreshLayout.isRefreshing()) {
                    //更新订单信息
                    if (null != fragment.adapter) {
                        fragment.adapter.setOrders(fragment.orderList);
                    } else {
                        // Created with the same arguments, 1 and fragment.self, as on the
                        // first-load path below.
                        fragment.adapter = new OrderListAdapter(fragment.getActivity(), fragment.orderList, 1, fragment.self);
                        fragment.listView.setAdapter(fragment.adapter);
                    }
                    fragment.refreshLayout.setRefreshing(false);
                } else {
                    // With zero orders the view switches to the empty scroll view; the list's
                    // previous adapter stays attached.
                    if (fragment.orderList.size() > 0) {
                        fragment.adapter = new OrderListAdapter(fragment.getActivity(), fragment.orderList, 1, fragment.self);
                        fragment.listView.setVisibility(View.VISIBLE);
                        fragment.emptyScrollView.setVisibility(View.GONE);
                        fragment.listView.setAdapter(fragment.adapter);
                    } else {
                        fragment.listView.setVisibility(View.GONE);
                        fragment.emptyScrollView.setVisibility(View.VISIBLE);
                        fragment.emptyTextView.setText("帮你找呀找，发现你没有待付款取货信息哦");
                    }
                }
                break;

            default:
                break;
        }
    }
}
