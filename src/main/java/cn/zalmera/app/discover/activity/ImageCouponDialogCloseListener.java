/*
 * When the image coupon dialog's close icon is tapped, calls SearchGoldActivity.openListActivity
 * with 2, then dismisses the dialog.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;

class ImageCouponDialogCloseListener implements View.OnClickListener {
    final ImageCouponDialogInitializer owner;

    ImageCouponDialogCloseListener(ImageCouponDialogInitializer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SearchGoldActivity.openListActivity(owner.activity, 2);
        owner.dialog.dismiss();
    }
}
