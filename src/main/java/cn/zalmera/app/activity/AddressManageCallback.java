/*
 * Handles the address-list reply. The activity parses it into addressList, then a new
 * GoodsReceiverAdapter is built over that list and set on the list view.
 */
package cn.zalmera.app.activity;

import android.content.Context;

import cn.zalmera.app.adapter.GoodsReceiverAdapter;
import cn.zalmera.app.net.DialogCallback;

class AddressManageCallback extends DialogCallback {

    final AddressManageActivity activity;

    AddressManageCallback(AddressManageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String obj) {
        activity.parseAddressList(obj);
        activity.addressAdapter = new GoodsReceiverAdapter(activity.addressList, activity,
                activity.memberId);
        activity.listView.setAdapter(activity.addressAdapter);

        // If parsing produced no addresses, the user is sent straight to adding a new one.
        if (activity.addressList.size() == 0) {
            activity.openAddNewAddress();
        }
    }
}
