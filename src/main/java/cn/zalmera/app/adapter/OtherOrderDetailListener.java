/*
 * Opens the order detail screen for a type 4 row of OtherOrderAdapter, passing the order and a
 * true "isServiceComplete" flag; the intent is built on the application context and started from
 * the adapter's context.
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.ServiceOrderPayDetailActivity;
import cn.zalmera.app.beans.OrderData;

/**
 * 查看详情
 */
class OtherOrderDetailListener implements View.OnClickListener
{
  final OtherOrderAdapter adapter;
  final OrderData order;

  OtherOrderDetailListener(OtherOrderAdapter paramOtherOrderAdapter, OrderData paramOrderData)
  {
    this.adapter = paramOtherOrderAdapter;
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
