/*
 * Shows the filtered order list that GoodsOrderReceiptCallback sends as message 1. During a
 * pull-to-refresh it reuses or creates the EvaluateGoodsAdapter and stops the spinner. On a first
 * load it either builds a new adapter or shows the empty-state view with a fixed hint.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;

import cn.zalmera.app.adapter.EvaluateGoodsAdapter;

import java.util.List;

class GoodsOrderReceiptHandler extends Handler {
    final GoodsOrderReceiptFragment fragment;

    GoodsOrderReceiptHandler(GoodsOrderReceiptFragment goodsorderreceiptfragment) {
        fragment = goodsorderreceiptfragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            default:
                break;

            case 1:
                List list = (List) message.obj;
                // A message can arrive after the fragment has left its activity. It is dropped in
                // that case, because the adapter needs the activity's context.
                if (fragment.getActivity() == null) {
                    break;
                }
                if (fragment.refreshLayout.isRefreshing()) {
                    if (fragment.adapter != null) {
                        fragment.adapter.setOrders(list);
                    } else {
                        fragment.adapter = new EvaluateGoodsAdapter(fragment.getActivity().getApplicationContext(), list, 3, fragment.self);
                        fragment.listView.setAdapter(fragment.adapter);
                    }
                    // An empty refresh result leaves visibility as it was, so a list that is
                    // already shown stays shown, now with no items.
                    if (list.size() > 0) {
                        fragment.listView.setVisibility(0);
                        fragment.scrollView.setVisibility(8);
                    }
                    fragment.refreshLayout.setRefreshing(false);
                    break;
                }
                // Outside a refresh, any earlier adapter is replaced rather than updated.
                if (list.size() > 0) {
                    fragment.adapter = new EvaluateGoodsAdapter(fragment.getActivity().getApplicationContext(), list, 3, fragment.self);
                    fragment.listView.setVisibility(0);
                    fragment.scrollView.setVisibility(8);
                    fragment.listView.setAdapter(fragment.adapter);
                    break;
                }
                fragment.listView.setVisibility(8);
                fragment.scrollView.setVisibility(0);
                fragment.emptyHintView.setText("\u5E2E\u4F60\u627E\u5440\u627E,\u53D1\u73B0\u4F60\u6CA1\u6709\u5F85\u6536\u8D27\u7684\u4FE1\u606F\u54E6");
                break;
            }
    }
}
