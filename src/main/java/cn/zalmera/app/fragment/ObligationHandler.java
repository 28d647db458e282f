/*
 * Shows the order list that ObligationOrderCallback posts as code 1. During a pull-to-refresh, it
 * reuses the adapter if one exists, otherwise builds and attaches one, and always ends the
 * refresh. Outside a refresh, a non-empty list gets a new adapter, and an empty list switches to
 * the scroll view with a fixed empty-state text.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.adapter.EvaluateGoodsAdapter;
import cn.zalmera.app.beans.OrderData;

import java.util.List;

class ObligationHandler extends Handler {
    final ObligationGoodsOrderFragment fragment;

    ObligationHandler(ObligationGoodsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                List<OrderData> allOrders = (List<OrderData>) msg.obj;
                // During a refresh, an empty result leaves the current visibility alone, so a list
                // that was showing stays visible with no rows.
                if (fragment.refreshLayout.isRefreshing()) {
                    if (fragment.adapter != null) {
                        fragment.adapter.setOrders(allOrders);
                    } else {
                        // The argument 1 and the fragment choose the adapter's row behaviour; the
                        // same arguments are used in both branches.
                        fragment.adapter = new EvaluateGoodsAdapter(fragment.getActivity(), allOrders, 1, fragment.fragment);
                        fragment.listView.setAdapter(fragment.adapter);
                    }
                    if (allOrders.size() > 0) {
                        fragment.listView.setVisibility(View.VISIBLE);
                        fragment.scrollView.setVisibility(View.GONE);
                    }
                    fragment.refreshLayout.setRefreshing(false);
                } else if (allOrders.size() > 0) {
                    fragment.adapter = new EvaluateGoodsAdapter(fragment.getActivity(), allOrders, 1, fragment.fragment);
                    fragment.listView.setVisibility(View.VISIBLE);
                    fragment.scrollView.setVisibility(View.GONE);
                    fragment.listView.setAdapter(fragment.adapter);
                } else {
                    fragment.listView.setVisibility(View.GONE);
                    fragment.scrollView.setVisibility(View.VISIBLE);
                    fragment.emptyText.setText("帮你找呀找，发现你没有待付款信息哦");
                }
                break;
        }
    }
}
