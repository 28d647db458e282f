/*
 * Opens a fresh confirm dialog through the adapter each time a row's confirm-receipt button is
 * clicked.
 */
package cn.zalmera.app.adapter;

import android.view.View;

class ConfirmPaymentClickListener implements View.OnClickListener {
    final ServiceOtherOrderPayAdapter adapter;

    ConfirmPaymentClickListener(ServiceOtherOrderPayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.showVerifyDialog();
    }
}
