/*
 * Click listener whose onClick does nothing; OrderAdapter2 sets it on its evaluate button.
 */
package cn.zalmera.app.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener
{
  final OrderAdapter2 adapter;

  EmptyClickListener(OrderAdapter2 paramOrderAdapter)
  {
    this.adapter = paramOrderAdapter;
  }
  
  public void onClick(View paramView) {}
}
