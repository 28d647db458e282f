/*
 * Opens the order detail screen in wait-use mode for a tapped row of the unused order list. It
 * passes the whole OrderData object under the orderData extra, which requires OrderData to be
 * Parcelable or Serializable.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.ServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

/**
 * 未使用订单item click listener
 */
class UnusedServiceOrderItemClickListener implements AdapterView.OnItemClickListener {
    private final UnusedServiceOrderFragment fragment;

    UnusedServiceOrderItemClickListener(UnusedServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderData order = fragment.adapter.getOrder(position);
        Intent intent = new Intent(fragment.getActivity(), ServiceOrderPayDetailActivity.class);
        intent.putExtra("orderData", order);
        intent.putExtra("isWaitUse", true);
        fragment.startActivity(intent);
    }
}
