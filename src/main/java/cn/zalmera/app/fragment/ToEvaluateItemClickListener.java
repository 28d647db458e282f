/*
 * Opens the order detail screen in wait-appraise mode for any tapped row of the to-evaluate list,
 * passing the whole order object. It checks no status flags, since its callback fills the list
 * with only sent, received, unevaluated orders.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.ServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

/**
 * 待评价订单item listener
 */
class ToEvaluateItemClickListener implements AdapterView.OnItemClickListener {

    private final ToEvaluateServiceOrderFragment fragment;

    ToEvaluateItemClickListener(ToEvaluateServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        OrderData order = fragment.adapter.getOrder(position);
        Intent intent = new Intent(fragment.getActivity(), ServiceOrderPayDetailActivity.class);
        intent.putExtra("orderData", order);
        intent.putExtra("isWaitAppraise", true);
        fragment.startActivity(intent);
    }
}
