/*
 * Opens the order detail screen for a tapped row of the send-out order list. The order is looked
 * up in the fragment's adapter by row position, and the detail activity receives that order's id
 * under orderid, with iswaitsend set to yes.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.OrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

class SendoutItemClickListener implements AdapterView.OnItemClickListener {
    final SendoutGoodsOrderFragment fragment;

    SendoutItemClickListener(SendoutGoodsOrderFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderData item = fragment.orderAdapter.getOrder(position);
        Intent intent = new Intent(fragment.getActivity(), OrderPayDetailActivity.class);
        intent.putExtra("orderid", item.getOrderid());
        intent.putExtra("iswaitsend", "yes");
        fragment.getActivity().startActivity(intent);
    }
}
