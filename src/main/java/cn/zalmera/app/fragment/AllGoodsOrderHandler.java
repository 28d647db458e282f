/*
 * Runs on the handler's thread to show the result of an order-list request in the fragment.
 * Message 1 carries an OrderInfo, dismisses the loading dialog, and then either fills the list
 * through an OrderAdapter or shows the empty-state scroll view with a fixed message. During a
 * pull-to-refresh an existing adapter is reused and the spinner is stopped. Otherwise a new
 * adapter replaces any earlier one.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;

import cn.zalmera.app.adapter.OrderAdapter;
import cn.zalmera.app.beans.OrderInfo;

class AllGoodsOrderHandler extends Handler {
    final AllGoodsOrderFragment fragment;

    AllGoodsOrderHandler(AllGoodsOrderFragment allgoodsorderfragment) {
        fragment = allgoodsorderfragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            default:
                break;

            // Message code 1 is the only case handled. obj must be an OrderInfo whose data list is
            // not null, because getData().size() is read without a check.
            case 1:
                fragment.loadingDialog.dismiss();
                OrderInfo orderinfo = (OrderInfo) message.obj;
                if (orderinfo.getData().size() != 0) {
                    // While a refresh is running, an existing adapter receives the new OrderInfo
                    // in place instead of being rebuilt, so the list keeps the same adapter
                    // object.
                    if (fragment.refreshLayout.isRefreshing()) {
                        if (fragment.orderAdapter != null) {
                            fragment.orderAdapter.setOrderInfo(orderinfo);
                        } else {
                            fragment.orderAdapter = new OrderAdapter(fragment.getActivity(), orderinfo, fragment.instance);
                            fragment.listView.setAdapter(fragment.orderAdapter);
                        }
                        // 0 is View.VISIBLE and 8 is View.GONE, so the list and the empty-state
                        // scroll view are shown one at a time.
                        fragment.listView.setVisibility(0);
                        fragment.scrollView.setVisibility(8);
                        fragment.refreshLayout.setRefreshing(false);
                        break;
                    }
                    if (orderinfo.getData().size() > 0) {
                        fragment.orderAdapter = new OrderAdapter(fragment.getActivity(), orderinfo, fragment.instance);
                        fragment.listView.setAdapter(fragment.orderAdapter);
                        fragment.listView.setVisibility(0);
                        fragment.scrollView.setVisibility(8);
                        break;
                    }
                    fragment.listView.setVisibility(8);
                    fragment.scrollView.setVisibility(0);
                    fragment.emptyText.setText("\u53D1\u73B0\u4F60\u8FD8\u6CA1\u6709\u8BA2\u5355\u54E6\uFF0C\u8D76\u7D27\u4E0B\u5355\u8BA2\u8D2D\u5427");
                    break;
                }
                // For empty data the spinner is stopped whether or not a refresh was running, and
                // the empty-state view replaces the list.
                fragment.refreshLayout.setRefreshing(false);
                fragment.listView.setVisibility(8);
                fragment.scrollView.setVisibility(0);
                fragment.emptyText.setText("\u53D1\u73B0\u4F60\u8FD8\u6CA1\u6709\u8BA2\u5355\u54E6\uFF0C\u8D76\u7D27\u4E0B\u5355\u8BA2\u8D2D\u5427");
                break;
            }
    }
}
