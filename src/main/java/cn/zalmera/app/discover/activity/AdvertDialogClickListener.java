/*
 * Handles a tap on the advert dialog's clickable area: opens AdvertWebViewActivity with the
 * owner's advert path, then dismisses the dialog.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.AdvertWebViewActivity;

class AdvertDialogClickListener implements View.OnClickListener {
    final AdvertDialogInitializer owner;

    AdvertDialogClickListener(AdvertDialogInitializer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, AdvertWebViewActivity.class);
        // The path travels under the extra key "advertpath", which the web view screen must use to
        // find it.
        intent.putExtra("advertpath", owner.advertPath);
        owner.activity.startActivity(intent);
        owner.dialog.dismiss();
    }
}
