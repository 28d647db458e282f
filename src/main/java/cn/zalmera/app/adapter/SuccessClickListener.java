/*
 * Handles the detail button for completed orders. It opens OrderPayDetailActivity with this
 * order's id and the extra "issuccess" set to "yes", starting it from the fragment's activity.
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.OrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

class SuccessClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    final OrderData order;

    SuccessClickListener(OrderAdapter orderAdapter, OrderData order) {
        this.adapter = orderAdapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(this.adapter.context
                .getApplicationContext(), OrderPayDetailActivity.class);
        //goto 查看详情
        in.putExtra("orderid", order.getOrderid());
        in.putExtra("issuccess", "yes");
        adapter.fragment.getActivity().startActivity(in);
    }
}
