/*
 * Opens BPServiceOrderPayDetailActivity for the tapped row, passing that row's OrderData in the
 * Intent under the key "orderData".
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.BPServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

/**
 * 待付款服务订单 -- 列表项点击事件监听器
 */

class ObligationServiceOrderItemClickListener implements AdapterView.OnItemClickListener {
    final BPObligationServiceOrderFragment fragment;

    ObligationServiceOrderItemClickListener(BPObligationServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as the adapter index, so the adapter must hold the same list
        // the ListView shows.
        OrderData order = fragment.adapter.getOrder(position);
        Intent orderDetailIntent = new Intent(fragment.getActivity(), BPServiceOrderPayDetailActivity.class);
        // putExtra takes the object only because OrderData is Serializable or Parcelable; the
        // detail activity reads it back with this key.
        orderDetailIntent.putExtra("orderData", order);
        fragment.startActivity(orderDetailIntent);
    }
}
