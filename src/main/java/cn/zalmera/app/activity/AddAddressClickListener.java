/*
 * Opens the address activity's custom dialog on click; showCustomDialog builds and shows that
 * dialog.
 */
package cn.zalmera.app.activity;

import android.view.View;

class AddAddressClickListener implements android.view.View.OnClickListener {
    final AddNewAddressActivity activity;

    AddAddressClickListener(AddNewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.showCustomDialog();
    }
}
