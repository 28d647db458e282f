/*
 * Shows the unused orders once the callback posts what 1, closing the progress dialog and ending
 * any refresh. During a pull-to-refresh it reuses the adapter, or builds one if none exists. On a
 * first load it builds a new adapter, or swaps the list for an empty-state message when there are
 * no orders.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.adapter.OtherOrderAdapter;

/**
 * 未使用订单handler
 */
class UnusedServiceOrderHandler extends Handler {
    private final UnusedServiceOrderFragment fragment;

    UnusedServiceOrderHandler(UnusedServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }

                if (fragment.refreshLayout.isRefreshing()) {
                    if (fragment.adapter != null) {
                        // The refresh path leaves the visibility of the list and the empty view as
                        // it was, even when the new list is empty.
                        fragment.adapter.setOrders(fragment.orders);
                    } else {
                        fragment.adapter = new OtherOrderAdapter(fragment.getActivity(), fragment.orders, 2);
                        fragment.listView.setAdapter(fragment.adapter);
                    }

                    fragment.refreshLayout.setRefreshing(false);

                } else {
                    if (fragment.orders.size() > 0) {
                        // Outside a refresh the adapter is always rebuilt, replacing any earlier
                        // one.
                        fragment.adapter = new OtherOrderAdapter(fragment.getActivity(), fragment.orders, 2);
                        fragment.listView.setAdapter(fragment.adapter);
                        fragment.listView.setVisibility(View.VISIBLE);
                        fragment.emptyView.setVisibility(View.GONE);
                    } else {
                        fragment.listView.setVisibility(View.GONE);
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.emptyText.setText("帮你找呀找,发现你没有未使用信息哦");
                    }

                    fragment.progressDialog.dismiss();
                }

                break;

            default:
                break;
        }
    }
}
