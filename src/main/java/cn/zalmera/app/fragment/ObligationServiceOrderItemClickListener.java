package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.ServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

/**
 * Every tap opens the service pay detail screen, passing the whole order and the shop-pay flag, or
 * the pay-online flag for an order to be paid online.
 */
class ObligationServiceOrderItemClickListener implements AdapterView.OnItemClickListener {
    final ObligationServiceOrderFragment fragment;

    ObligationServiceOrderItemClickListener(ObligationServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderData order = fragment.adapter.getOrder(position);
        Intent intent = new Intent(fragment.getActivity(),
                ServiceOrderPayDetailActivity.class);
        intent.putExtra("orderData", order);
        intent.putExtra(order.getPaykind() == 0 ? "isServiceShopPay" : "iswaitpayonline", true);
        fragment.startActivity(intent);
    }
}
