/*
 * Closes the advert dialog when its close icon is tapped, and opens no other screen.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;

class AdvertDialogCloseListener implements View.OnClickListener {
    final AdvertDialogInitializer owner;

    AdvertDialogCloseListener(AdvertDialogInitializer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
