/*
 * Opens the address editor for one receiver entry when its view is clicked. The adapter is kept
 * only to reach its context, and the entry's fields are read at click time, so the current values
 * of the entry are sent.
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.EditAddressActivity;
import cn.zalmera.app.beans.GoodsReceiverInfo;

class AddressEditListener implements View.OnClickListener
{
  final GoodsReceiverAdapter adapter;
  final GoodsReceiverInfo info;

  AddressEditListener(GoodsReceiverAdapter paramGoodsReceiverAdapter, GoodsReceiverInfo paramGoodsReceiverInfo)
  {
    this.adapter = paramGoodsReceiverAdapter;
    this.info = paramGoodsReceiverInfo;
  }
  
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, EditAddressActivity.class);
    // The editor screen has to read these exact five keys, so renaming one here must be matched
    // there.
    localIntent.putExtra("id", this.info.getId());
    localIntent.putExtra("name", this.info.getName());
    localIntent.putExtra("address", this.info.getDetailaddress());
    localIntent.putExtra("number", this.info.getNumber());
    localIntent.putExtra("isDefault", this.info.getIsNormalAddress());
    this.adapter.context.startActivity(localIntent);
  }
}
