/*
 * Opens BPServiceOrderPayDetailActivity in wait-use mode for any tapped row, with the OrderData
 * and isWaitUse true. Every row gets the same mode because the callback fills this list only with
 * unused service orders.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.BPServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

/**
 * 待使用服务订单 -- 列表项点击事件监听器
 */

class UnusedServiceOrderItemClickListener implements AdapterView.OnItemClickListener {
    final BPUnusedServiceOrderFragment fragment;

    UnusedServiceOrderItemClickListener(BPUnusedServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderData order = fragment.adapter.getOrder(position);
        Intent intent = new Intent(fragment.getActivity(), BPServiceOrderPayDetailActivity.class);
        intent.putExtra("orderData", order);
        intent.putExtra("isWaitUse", true);
        fragment.startActivity(intent);
    }
}
