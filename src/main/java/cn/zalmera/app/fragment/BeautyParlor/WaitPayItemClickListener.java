/*
 * Opens BPOrderPayDetailActivity in wait-pay mode for any tapped row, passing the order id, the
 * OrderData and isWaitPay "yes". These are the same extras the all-goods list sends for an unpaid
 * order, so both screens open the detail the same way.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.BPOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

/**
 * 待付款 -- 列表项点击事件监听器
 */

class WaitPayItemClickListener implements AdapterView.OnItemClickListener {
    final BPWaitPayFragment fragment;

    WaitPayItemClickListener(BPWaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderData order = fragment.adapter.getOrder(position);
        Intent orderDetailIntent = new Intent(fragment.getActivity().getApplicationContext(), BPOrderPayDetailActivity.class);
        orderDetailIntent.putExtra("orderid", order.getOrderid());
        orderDetailIntent.putExtra("orderData", order);
        orderDetailIntent.putExtra("isWaitPay", "yes");
        fragment.startActivity(orderDetailIntent);
    }
}
