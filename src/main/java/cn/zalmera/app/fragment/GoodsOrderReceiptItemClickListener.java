/*
 * Opens OrderPayDetailActivity for a tapped order. The order at the clicked position is taken from
 * the fragment's adapter. Its orderid and an issended extra of "yes" are passed in the intent, and
 * the activity is started from the fragment's activity.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.activity.OrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

class GoodsOrderReceiptItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsOrderReceiptFragment fragment;

    GoodsOrderReceiptItemClickListener(GoodsOrderReceiptFragment goodsorderreceiptfragment) {
        fragment = goodsorderreceiptfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        OrderData orderdata = fragment.adapter.getOrder(i);
        Intent intent = new Intent(fragment.getActivity(), OrderPayDetailActivity.class);
        intent.putExtra("orderid", orderdata.getOrderid());
        intent.putExtra("issended", "yes");
        fragment.getActivity().startActivity(intent);
    }
}
