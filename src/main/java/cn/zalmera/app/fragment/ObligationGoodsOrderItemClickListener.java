/*
 * Opens the payment detail screen for a tapped unpaid goods order; a tap on a paid order does
 * nothing.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.OrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

class ObligationGoodsOrderItemClickListener implements AdapterView.OnItemClickListener {
    final ObligationGoodsOrderFragment fragment;

    ObligationGoodsOrderItemClickListener(ObligationGoodsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderData order = fragment.adapter.getOrder(position);
        // Pay kind 0 and unpaid sends the order id, isWait=yes and the shop name. Any other unpaid
        // order sends the order id with iswaitpay=yes. For example, paykind 1 with ispay 0 takes
        // the second branch, and ispay 1 matches neither branch.
        if (order.getPaykind() == 0 && order.getIspay() == 0) {
            Intent itOrderDetail = new Intent(fragment.getActivity(),
                    OrderPayDetailActivity.class);
            itOrderDetail.putExtra("orderid", order.getOrderid());
            itOrderDetail.putExtra("isWait", "yes");
            itOrderDetail.putExtra("shopName", order.getVendorname());
            fragment.getActivity().startActivity(itOrderDetail);
        } else if (order.getIspay() == 0) {
            Intent it = new Intent(fragment.getActivity()
                    .getApplicationContext(), OrderPayDetailActivity.class);
            it.putExtra("orderid", order.getOrderid());
            it.putExtra("iswaitpay", "yes");
            fragment.getActivity().startActivity(it);
        }
    }
}
