/*
 * Opens the service order detail screen for a tapped row in the all-orders list, choosing a mode
 * flag from the order's status fields.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.ServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

/**
 * 全部服务订单item点击
 */
class AllServiceOrderItemClickListener implements AdapterView.OnItemClickListener {
    private final AllServiceOrderFragment fragment;

    AllServiceOrderItemClickListener(AllServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderData order = fragment.serviceAdapter.getOrder(position);
        // An order with ispay, issend, isreceive and isevaluation all 0 opens in pay mode.
        if (order.getIspay() == 0 && order.getIssend() == 0
                && order.getIsreceive() == 0 && order.getIsevaluation() == 0) {
            Intent intent = new Intent(fragment.getActivity(), ServiceOrderPayDetailActivity.class);
            intent.putExtra("orderData", order);
            intent.putExtra("isServiceShopPay", true);
            fragment.startActivity(intent);
        } else if (order.getIssend() == 1 && order.getIsreceive() == 1
                && order.getIsevaluation() == 0) {
            // An order that is sent and received but not yet evaluated opens in wait-appraise
            // mode.
            Intent intent = new Intent(fragment.getActivity(), ServiceOrderPayDetailActivity.class);
            intent.putExtra("orderData", order);
            intent.putExtra("isWaitAppraise", true);
            fragment.startActivity(intent);
        } else if (order.getIsevaluation() == 1) {
            // Any evaluated order opens as complete. An order matching no branch, such as ispay 1
            // with issend 0, gets no response to the tap.
            Intent intent = new Intent(fragment.getActivity(), ServiceOrderPayDetailActivity.class);
            intent.putExtra("orderData", order);
            intent.putExtra("isServiceComplete", true);
            fragment.startActivity(intent);
        }
    }
}
