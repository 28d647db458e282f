/*
 * Opens BPOrderPayDetailActivity for a tapped goods order and picks one of three modes from the
 * order's state. Unpaid orders (ispay 0) open in wait-pay mode and also pass the order id. Paid
 * orders with isevaluation 1 open in success mode, and every other paid order opens in appraise
 * mode. Each mode travels as a string extra set to "yes".
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.BPOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

/**
 * 全部商品订单 -- 列表项点击事件监听器
 */

class AllGoodsOrderItemClickListener implements AdapterView.OnItemClickListener {
    final BPAllGoodsOrderFragment fragment;

    AllGoodsOrderItemClickListener(BPAllGoodsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderData order = fragment.adapter.getOrderAt(position);
        if (order.getIspay() == 0) {    //待付款
            // Only this branch builds its Intent from the application context and passes the order
            // id as its own extra.
            Intent waitPayIntent = new Intent(fragment.getActivity().getApplicationContext(), BPOrderPayDetailActivity.class);
            waitPayIntent.putExtra("orderid", order.getOrderid());
            waitPayIntent.putExtra("orderData", order);
            waitPayIntent.putExtra("isWaitPay", "yes");
            fragment.startActivity(waitPayIntent);
        } else if (order.getIsevaluation() == 1) {    //已评价
            Intent paySuc = new Intent(fragment.getActivity(), BPOrderPayDetailActivity.class);
            paySuc.putExtra("orderData", order);
            paySuc.putExtra("issuccess", "yes");
            fragment.startActivity(paySuc);
        } else {
            //评论
            Intent appraiseIntent = new Intent(fragment.getActivity(), BPOrderPayDetailActivity.class);
            appraiseIntent.putExtra("orderData", order);
            appraiseIntent.putExtra("isappraise", "yes");
            fragment.startActivity(appraiseIntent);
        }
    }
}
