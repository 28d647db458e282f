/*
 * Shows a QR dialog for the order's service number through LoginHelper, using the adapter's
 * context; OrderAdapter2 sets it on orders whose four flags are all 0.
 */
package cn.zalmera.app.adapter;

import android.view.View;

import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.util.LoginHelper;

class OrderViewCodeListener implements View.OnClickListener
{
  final OrderAdapter2 adapter;
  final OrderData order;

  OrderViewCodeListener(OrderAdapter2 paramOrderAdapter, OrderData paramOrderData)
  {
    this.adapter = paramOrderAdapter;
    this.order = paramOrderData;
  }
  
  public void onClick(View paramView)
  {
    LoginHelper.showQrDialog(this.adapter.context, this.order.getServiceno());
  }
}
