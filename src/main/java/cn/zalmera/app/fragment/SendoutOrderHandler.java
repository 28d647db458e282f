/*
 * Shows a list of orders, delivered as message 1 by SendoutOrdersCallback, on the main thread.
 * During a pull-to-refresh it reuses the adapter, or creates it with third argument 1 if none
 * exists yet, and then ends the spinner. Otherwise, as on a first load, it builds a new adapter
 * with argument 2 only when orders exist; when there are none it shows the empty view with its
 * message.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.adapter.EvaluateGoodsAdapter;
import cn.zalmera.app.beans.OrderData;

import java.util.List;

class SendoutOrderHandler extends Handler {
    final SendoutGoodsOrderFragment fragment;

    SendoutOrderHandler(SendoutGoodsOrderFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // SendoutOrdersCallback posts a list on both success and error (empty on failure),
                // so from that source this cast never yields null.
                List<OrderData> sendoutOrdersList = (List<OrderData>) msg.obj;
                if (fragment.refreshLayout.isRefreshing()) {
                    if (fragment.orderAdapter != null) {
                        fragment.orderAdapter.setOrders(sendoutOrdersList);
                    } else {
                        fragment.orderAdapter = new EvaluateGoodsAdapter(fragment.getActivity().getApplicationContext(),
                                sendoutOrdersList, 1, fragment);
                        fragment.listView.setAdapter(fragment.orderAdapter);
                    }
                    // A refresh that returns no orders leaves visibility unchanged, so a list that
                    // was showing stays visible, now empty, and the empty view is not brought
                    // back.
                    if (sendoutOrdersList.size() > 0) {
                        fragment.listView.setVisibility(View.VISIBLE);
                        fragment.emptyView.setVisibility(View.GONE);
                    }
                    fragment.refreshLayout.setRefreshing(false);
                } else {
                    if (sendoutOrdersList.size() > 0) {
                        fragment.orderAdapter = new EvaluateGoodsAdapter(fragment.getActivity().getApplicationContext(),
                                sendoutOrdersList, 2, fragment);
                        fragment.listView.setVisibility(View.VISIBLE);
                        fragment.emptyView.setVisibility(View.GONE);
                        fragment.listView.setAdapter(fragment.orderAdapter);
                    } else {
                        fragment.listView.setVisibility(View.GONE);
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.emptyText.setText("帮你找呀找,发现你没有待发货信息哦");
                    }
                }
                break;
        }
    }
}
