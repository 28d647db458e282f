/*
 * Click handler that closes the address entry screen by finishing the AddNewAddressActivity it was
 * built with.
 */
package cn.zalmera.app.activity;

import android.view.View;

class AddNewAddressCloseListener implements View.OnClickListener{
    final AddNewAddressActivity activity;

    AddNewAddressCloseListener(AddNewAddressActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
