/*
 * Opens OrderPayDetailActivity's payment-type dialog on any click, whichever view fired it.
 */
package cn.zalmera.app.activity;

import android.view.View;

class PayTypeDialogClickListener implements View.OnClickListener{

    final OrderPayDetailActivity activity;

    PayTypeDialogClickListener(OrderPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPayTypeDialog();
    }
}
