/*
 * Opens OrderPayDetailActivity for an order waiting to ship, passing its orderid and an iswaitsend
 * flag of "yes".
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.OrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

class ViewDetailClickListener implements View.OnClickListener {
    final EvaluateGoodsAdapter adapter;
    final OrderData order;

    ViewDetailClickListener(EvaluateGoodsAdapter adapter, OrderData order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context.getApplicationContext(), OrderPayDetailActivity.class);
        intent.putExtra("orderid", order.getOrderid());
        intent.putExtra("iswaitsend", "yes");
        // The launch goes through the fragment's host activity, so the fragment must still be
        // attached or getActivity() returns null.
        adapter.fragment.getActivity().startActivity(intent);
    }
}
