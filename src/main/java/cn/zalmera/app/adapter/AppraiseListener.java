/*
 * Starts the appraisal dialog screen for one order, passing the whole order and an appraisal type
 * of 2. OtherOrderAdapter attaches it to rows of type 3; the intent is built on the application
 * context but started from the adapter's context.
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.AppriaseDialogActivity;
import cn.zalmera.app.beans.OrderData;

class AppraiseListener implements View.OnClickListener
{
  final OtherOrderAdapter adapter;
  final OrderData order;

  AppraiseListener(OtherOrderAdapter paramOtherOrderAdapter, OrderData paramOrderData)
  {
    this.adapter = paramOtherOrderAdapter;
    this.order = paramOrderData;
  }
  
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context.getApplicationContext(), AppriaseDialogActivity.class);
    localIntent.putExtra("orderData", this.order);
    localIntent.putExtra("appriaseType", 2);
    this.adapter.context.startActivity(localIntent);
  }
}
