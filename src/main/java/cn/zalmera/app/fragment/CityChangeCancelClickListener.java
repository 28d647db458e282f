/*
 * Cancel button handler for the city-change prompt. It only dismisses the dialog, so no city,
 * preference or filter changes.
 */
package cn.zalmera.app.fragment;

import android.view.View;

class CityChangeCancelClickListener implements View.OnClickListener {
    final CityChangeDialogInit viewInit;
    CityChangeCancelClickListener(CityChangeDialogInit viewInit) {
        this.viewInit = viewInit;
    }

    @Override
    public void onClick(View view) {
        viewInit.dialog.dismiss();
    }
}
