/*
 * Click listener for the pay screen's submit button that hands all of its work to
 * GoodsPayActivity.validateAndPay.
 */
package cn.zalmera.app.activity;

import android.view.View;

class SubmitButtonListener implements View.OnClickListener {
    final GoodsPayActivity activity;

    SubmitButtonListener(GoodsPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The check itself starts the payment; its result is not used here
        if (this.activity.validateAndPay()) {
        }
    }
}
