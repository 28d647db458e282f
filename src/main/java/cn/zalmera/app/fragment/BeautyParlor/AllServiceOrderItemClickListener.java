/*
 * Opens BPServiceOrderPayDetailActivity for a tapped service order in one of three modes chosen
 * from its issend, isreceive and isevaluation flags: waiting for use, waiting for appraisal or
 * completed. Each mode is sent as a boolean extra set to true, next to the order itself.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.BPServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

/**
 * 全部服务订单 -- 列表项点击事件监听器
 */

class AllServiceOrderItemClickListener implements AdapterView.OnItemClickListener {
    final BPAllServiceOrderFragment fragment;

    AllServiceOrderItemClickListener(BPAllServiceOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderData order = fragment.adapter.getOrder(position);
        // The rules are tried in order: all three flags 0 means wait-use, isreceive 1 with
        // isevaluation 0 means wait-appraise, and isevaluation 1 means completed.
        if (order.getIssend() == 0 &&
                order.getIsreceive() == 0 &&
                order.getIsevaluation() == 0) {      //待体验（待使用）订单
            Intent waitUseOrderDetailIntent = new Intent(fragment.getActivity(), BPServiceOrderPayDetailActivity.class);
            waitUseOrderDetailIntent.putExtra("orderData", order);
            waitUseOrderDetailIntent.putExtra("isWaitUse", true);
            fragment.startActivity(waitUseOrderDetailIntent);
        } else if (order.getIsreceive() == 1 &&
                order.getIsevaluation() == 0) {      //待评论订单
            Intent waitAppraiseOrderDetailIntent = new Intent(fragment.getActivity(), BPServiceOrderPayDetailActivity.class);
            waitAppraiseOrderDetailIntent.putExtra("orderData", order);
            waitAppraiseOrderDetailIntent.putExtra("isServiceAppraise", true);
            fragment.startActivity(waitAppraiseOrderDetailIntent);
        } else if (order.getIsevaluation() == 1) {      //已完成订单
            Intent completedOrderDetailIntent = new Intent(fragment.getActivity(), BPServiceOrderPayDetailActivity.class);
            completedOrderDetailIntent.putExtra("orderData", order);
            completedOrderDetailIntent.putExtra("isServiceComplete", true);
            fragment.startActivity(completedOrderDetailIntent);
        }
    }
}
