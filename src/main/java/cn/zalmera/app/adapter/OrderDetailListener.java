/*
 * Click listener that OrderAdapter2 sets on orders whose evaluation flag is 1. The intent is built
 * on the application context but started from the adapter's context, and putting the order as an
 * extra requires OrderData to be Serializable or Parcelable.
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.ServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

/**
 * Opens the order detail screen, passing the whole order and the flag "isServiceComplete".
 */
class OrderDetailListener implements View.OnClickListener
{
  final OrderAdapter2 adapter;
  final OrderData order;

  OrderDetailListener(OrderAdapter2 paramOrderAdapter, OrderData paramOrderData)
  {
    this.adapter = paramOrderAdapter;
    this.order = paramOrderData;
  }
  
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context.getApplicationContext(), ServiceOrderPayDetailActivity.class);
    localIntent.putExtra("orderData", this.order);
    localIntent.putExtra("isServiceComplete", true);
    this.adapter.context.startActivity(localIntent);
  }
}
