/*
 * Makes one receiver address the adapter's default on click. When the address's normal-address
 * flag is already 1 the click does nothing; otherwise any current default is cleared first and
 * this address is set.
 */
package cn.zalmera.app.adapter;

import android.view.View;

import cn.zalmera.app.beans.GoodsReceiverInfo;

class AddressSelectListener implements View.OnClickListener {

    final GoodsReceiverAdapter adapter;
    final GoodsReceiverInfo address;

    AddressSelectListener(GoodsReceiverAdapter adapter, GoodsReceiverInfo
            address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        if (address.getIsNormalAddress() != 1) {
            if (adapter.defaultAddress != null) {
                adapter.clearDefaultAddress();
            }
            adapter.setDefaultAddress(address);
        }
    }
}
