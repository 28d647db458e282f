/*
 * Close button handler for the city picker that only dismisses the fragment's cityDialog, leaving
 * the selection unchanged.
 */
package cn.zalmera.app.fragment;

import android.view.View;

class CityPickerCloseClickListener implements View.OnClickListener {

    final CityPickerViewInit viewInit;

    CityPickerCloseClickListener(CityPickerViewInit viewInit) {
        this.viewInit = viewInit;
    }

    @Override
    public void onClick(View v) {
        viewInit.fragment.cityDialog.dismiss();
    }
}
