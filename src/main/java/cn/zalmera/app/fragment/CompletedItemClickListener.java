/*
 * Opens ServiceOrderPayDetailActivity for a tapped completed order, passing isServiceComplete as
 * true. Because OrderData is put in the intent as an extra, it must be Serializable or Parcelable.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.ServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

class CompletedItemClickListener implements AdapterView.OnItemClickListener {
    final CompletedServiceOrderFragment completedFragment;

    CompletedItemClickListener(CompletedServiceOrderFragment completedFragment) {
        this.completedFragment = completedFragment;
    }

    //跳转到详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is resolved through orderAdapter, which CompletedOrderMessageHandler
        // creates once orders arrive, so it indexes that adapter's current order list.
        OrderData orderData = completedFragment.orderAdapter.getOrder(position);
        Intent intent = new Intent(completedFragment.getActivity(), ServiceOrderPayDetailActivity.class);
        intent.putExtra("orderData", orderData);
        intent.putExtra("isServiceComplete", true);
        completedFragment.startActivity(intent);
    }
}
