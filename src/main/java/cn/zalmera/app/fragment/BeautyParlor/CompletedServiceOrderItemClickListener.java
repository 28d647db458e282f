/*
 * Opens BPServiceOrderPayDetailActivity in completed mode for any tapped row, passing the
 * OrderData and isServiceComplete true. No state is checked, because the callback has already
 * filtered this list to service orders with isevaluation 1.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.BPServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

/**
 * 已完成服务订单 -- 列表项点击事件监听器
 */

class CompletedServiceOrderItemClickListener implements AdapterView.OnItemClickListener {
    final BPCompletedServiceOrderFragment fragment;

    CompletedServiceOrderItemClickListener(BPCompletedServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderData order = fragment.adapter.getOrder(position);
        Intent orderDetailIntent = new Intent(fragment.getActivity(), BPServiceOrderPayDetailActivity.class);
        orderDetailIntent.putExtra("orderData", order);
        orderDetailIntent.putExtra("isServiceComplete", true);
        fragment.startActivity(orderDetailIntent);
    }
}
