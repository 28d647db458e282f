/*
 * Handles the 0x01 message that CompletedOrderResponseCallback posts after both success and
 * failure, showing fragment.orders in the list or an empty notice.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.adapter.OtherOrderAdapter;

class CompletedOrderMessageHandler extends Handler {
    final CompletedServiceOrderFragment completedFragment;

    CompletedOrderMessageHandler(CompletedServiceOrderFragment completedFragment) {
        this.completedFragment = completedFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0x01:
                // The pull-to-refresh spinner is stopped before branching, so it stops whether or
                // not orders were found.
                if (completedFragment.refreshLayout.isRefreshing()) {
                    completedFragment.refreshLayout.setRefreshing(false);
                }
                // orders must be non-null here, and the callback always assigns a list before
                // posting.
                if (completedFragment.orders.size() > 0) {
                    // The first non-empty result creates an OtherOrderAdapter, passing 4 as its
                    // third argument, and attaches it. Later results reuse that adapter through
                    // setOrders.
                    if (completedFragment.orderAdapter != null) {
                        completedFragment.orderAdapter.setOrders(completedFragment.orders);
                    } else {
                        completedFragment.orderAdapter = new OtherOrderAdapter(completedFragment.getActivity(), completedFragment.orders, 4);
                        completedFragment.listView.setAdapter(completedFragment.orderAdapter);
                    }
                    completedFragment.listView.setVisibility(View.VISIBLE);
                    completedFragment.scrollView.setVisibility(View.GONE);
                } else {
                    // With no orders, the list is hidden rather than cleared, so the old adapter
                    // keeps its previous orders.
                    completedFragment.listView.setVisibility(View.GONE);
                    completedFragment.scrollView.setVisibility(View.VISIBLE);
                    completedFragment.emptyText.setText("帮你找呀找,发现你没有已完成信息哦");
                }
                // The loading dialog is dismissed in both branches, and only if it is still
                // showing.
                if (completedFragment.loadingDialog.isShowing()) {
                    completedFragment.loadingDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
