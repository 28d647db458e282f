/*
 * Applies a finished order load to BPAllGoodsOrderFragment's views. Message 1 has two paths. While
 * a swipe refresh runs, it updates the list in place. Otherwise it builds a new OrderAdapter3 and
 * switches between the list and the empty-state scroll view. Message 273 shows a no-data toast and
 * stops both the refresh spinner and the loading dialog. It reads and writes the fragment's
 * package-level fields, so those views must already be assigned when a message is handled.
 */
package cn.zalmera.app.fragment.BeautyParlor;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.zalmera.app.adapter.OrderAdapter3;

/**
 * 所有商品订单消息处理者
 */
class AllGoodsOrderHandler extends Handler {
    final BPAllGoodsOrderFragment fragment;

    AllGoodsOrderHandler(BPAllGoodsOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage( Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // On the refresh path only the adapter's data changes and the spinner stops; list
                // and empty-view visibility are not touched here.
                if (fragment.refreshLayout.isRefreshing()) {
                    if (fragment.adapter != null) {
                        fragment.adapter.setOrders(fragment.orders);
                    } else {
                        fragment.adapter = new OrderAdapter3(fragment.getActivity(), fragment.orders, fragment.currentFragment);
                        fragment.listView.setAdapter(fragment.adapter);
                    }
                    fragment.refreshLayout.setRefreshing(false);
                } else {
                    if (fragment.orders.size() > 0) {
                        fragment.adapter = new OrderAdapter3(fragment.getActivity(), fragment.orders, fragment.currentFragment);
                        fragment.listView.setAdapter(fragment.adapter);
                        fragment.listView.setVisibility(View.VISIBLE);
                        fragment.scrollView.setVisibility(View.GONE);
                    } else {
                        fragment.listView.setVisibility(View.GONE);
                        fragment.scrollView.setVisibility(View.VISIBLE);
                        fragment.emptyText.setText("还没有顾客订单哦");
                    }
                    fragment.loadingDialog.dismiss();
                }
                break;
            case 273:
                //没有数据
                Toast.makeText(fragment.getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
                fragment.refreshLayout.setRefreshing(false);
                // Checked with isShowing so that a 273 arriving after the dialog has closed, such
                // as during a later refresh, only stops the spinner.
                if (fragment.loadingDialog.isShowing()) {
                    fragment.loadingDialog.dismiss();
                }
        }
    }


}
