/*
 * Updates the pending service order screen when ObligationServiceOrderLoadCallback posts message
 * 1. It stops the refresh spinner, shows either the order list or the empty view, and closes the
 * loading dialog.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.adapter.OtherOrderAdapter;

class ObligationServiceOrderHandler extends Handler {
    final ObligationServiceOrderFragment fragment;

    ObligationServiceOrderHandler(ObligationServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (fragment.refreshLayout.isRefreshing()) {
                    fragment.refreshLayout.setRefreshing(false);
                }
                // orders is never null here because the callback creates an empty list before
                // posting. An empty list shows the scroll view with a no-pending-payment message.
                if(fragment.orders.size()>0){
                    // The adapter is built once; later loads only hand it the new orders through
                    // setOrders.
                    if(fragment.adapter!=null){
                        fragment.adapter.setOrders(fragment.orders);
                    }else {
                        fragment.adapter = new OtherOrderAdapter(fragment.getActivity(), fragment.orders, 1);
                        fragment.listView.setAdapter(fragment.adapter);
                    }
                    fragment.listView.setVisibility(View.VISIBLE);
                    fragment.scrollView.setVisibility(View.GONE);
                }else{
                    fragment.listView.setVisibility(View.GONE);
                    fragment.scrollView.setVisibility(View.VISIBLE);
                    fragment.emptyText.setText("帮你找呀找，发现你没有待付款信息哦");
                }
                if(fragment.loadingDialog.isShowing()){
                    fragment.loadingDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
