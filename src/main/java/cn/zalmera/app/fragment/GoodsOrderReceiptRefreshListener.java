/*
 * Reloads the receipt orders on a pull-to-refresh. The refresh layout stays refreshing until
 * GoodsOrderReceiptHandler sees that state and stops it.
 */
package cn.zalmera.app.fragment;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class GoodsOrderReceiptRefreshListener implements OnRefreshListener {
    final GoodsOrderReceiptFragment fragment;

    GoodsOrderReceiptRefreshListener(GoodsOrderReceiptFragment goodsorderreceiptfragment) {
        fragment = goodsorderreceiptfragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadReceiptOrders();
    }
}
