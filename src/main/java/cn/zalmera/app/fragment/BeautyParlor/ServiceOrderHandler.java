/*
 * Applies a finished load to BPToEvaluateServiceOrderFragment's views when message 1 arrives;
 * other values are ignored. During a swipe refresh it hands orderList to the adapter, creating one
 * if needed, and stops the spinner. Otherwise it builds a new ServiceOtherOrderPayAdapter with the
 * value 3, shows the list or the empty hint depending on orderList's size, and dismisses the
 * loading dialog.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.adapter.ServiceOtherOrderPayAdapter;

class ServiceOrderHandler extends Handler {
    final BPToEvaluateServiceOrderFragment fragment;

    ServiceOrderHandler(BPToEvaluateServiceOrderFragment fragment) {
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
                        fragment.adapter = new ServiceOtherOrderPayAdapter(fragment.getActivity(), fragment.orderList, 3);
                         fragment.listView.setAdapter(fragment.adapter);
                    }
                    fragment.refreshLayout.setRefreshing(false);

                } else {
                    // An empty list hides listView and shows the hint in emptyScrollView; list and
                    // empty-view visibility change only on this path, not during a refresh.
                    if (fragment.orderList.size()>0) {
                        fragment.adapter = new ServiceOtherOrderPayAdapter(fragment.getActivity(), fragment.orderList,3);
                         fragment.listView.setAdapter(fragment.adapter);
                        fragment.listView.setVisibility(View.VISIBLE);
                        fragment.emptyScrollView.setVisibility(View.GONE);
                    } else {
                        fragment.listView.setVisibility(View.GONE);
                        fragment.emptyScrollView.setVisibility(View.VISIBLE);
                        fragment.emptyTextView.setText("还没有顾客订单哦");
                    }
                    fragment.loadingDialog.dismiss();
                }
                break;
        }
    }


}
