/*
 * Opens BPServiceOrderPayDetailActivity for the tapped row, passing its OrderData and
 * isServiceAppraise as the boolean true.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.BPServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

class ServiceOrderItemClickListener implements AdapterView.OnItemClickListener  {
    final BPToEvaluateServiceOrderFragment fragment;

    ServiceOrderItemClickListener(BPToEvaluateServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // adapter must already have been set by ServiceOrderHandler; the flag is a boolean extra,
        // unlike the string used by the goods list, so it must be read with getBooleanExtra.
        OrderData orderData = fragment.adapter.getOrder(position);
        Intent intent = new Intent(fragment.getActivity(), BPServiceOrderPayDetailActivity.class);//打开待评价页面
        intent.putExtra("orderData", orderData);
        intent.putExtra("isServiceAppraise", true);
        fragment.startActivity(intent);
    }
}
