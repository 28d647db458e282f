/*
 * On a long press, sends a delete request for this card's order, and CancelOrderCallback then
 * drops that order from the adapter's list and refreshes the cards.
 */
package cn.zalmera.app.adapter;

import android.view.View;

import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.net.RequestBuilder;
import cn.zalmera.app.net.RequestManager;

class CancelOrderLongClickListener implements View.OnLongClickListener {
    final EvaluateGoodsAdapter adapter;
    final OrderData order;

    CancelOrderLongClickListener(EvaluateGoodsAdapter adapter, OrderData order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public boolean onLongClick(View v) {
        RequestManager.getInstance().postJson(false, RequestBuilder.deleteOrderQuery(order.getOrderid()), new CancelOrderCallback(this, adapter
                .context));
        // Returning true consumes the long press, so the plain click that shows the hint toast
        // does not fire after it.
        return true;
    }
}
