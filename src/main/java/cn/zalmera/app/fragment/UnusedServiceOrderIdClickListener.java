/*
 * Opens the order detail screen in wait-use mode for a tapped unused order. The detail screen
 * receives only the orderid extra, while the sibling item listener sends the whole object under
 * orderData.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.ServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

/**
 * 未使用订单item监听
 */
class UnusedServiceOrderIdClickListener implements AdapterView.OnItemClickListener {
    private final UnusedServiceOrderFragment fragment;

    UnusedServiceOrderIdClickListener(UnusedServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(),
                ServiceOrderPayDetailActivity.class);
        OrderData order = fragment.adapter.getOrder(position);
        intent.putExtra("orderid", order.getOrderid());
        intent.putExtra("isWaitUse", true);//标志位
        fragment.getActivity().startActivity(intent);
    }
}
