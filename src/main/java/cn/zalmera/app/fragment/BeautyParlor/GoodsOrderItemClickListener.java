/*
 * Opens BPOrderPayDetailActivity for the tapped row, passing the row's OrderData and isappraise
 * set to the string "yes".
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.BPOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

/**
 * 消费订单Item点击监听
 */
class GoodsOrderItemClickListener implements AdapterView.OnItemClickListener {
    final BPToEvaluateGoodsOrderFragment fragment;

    GoodsOrderItemClickListener(BPToEvaluateGoodsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter directly, and adapter exists only after a load has been
        // handled; putting OrderData in the Intent requires it to be Serializable or Parcelable.
        OrderData orderData = fragment.adapter.getOrder(position);
        Intent intent = new Intent(fragment.getActivity(), BPOrderPayDetailActivity.class);//打开待评价页面
        intent.putExtra("orderData", orderData);
        intent.putExtra("isappraise", "yes");
        fragment.startActivity(intent);
    }
}
