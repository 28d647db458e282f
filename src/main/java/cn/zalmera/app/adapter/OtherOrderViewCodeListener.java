/*
 * Shows the order's service number through LoginHelper.showQrDialog with the adapter's context;
 * OtherOrderAdapter sets it for types 1 and 2. The number is read at click time from the stored
 * order.
 */
package cn.zalmera.app.adapter;

import android.view.View;

import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.util.LoginHelper;

/**
 * 查看优妆码
 *
 */
class OtherOrderViewCodeListener implements View.OnClickListener
{
  final OtherOrderAdapter adapter;
  final OrderData order;

  OtherOrderViewCodeListener(OtherOrderAdapter paramOtherOrderAdapter, OrderData paramOrderData)
  {
    this.adapter = paramOtherOrderAdapter;
    this.order = paramOrderData;
  }
  
  public void onClick(View paramView)
  {
    LoginHelper.showQrDialog(this.adapter.context, this.order.getServiceno());
  }
}
