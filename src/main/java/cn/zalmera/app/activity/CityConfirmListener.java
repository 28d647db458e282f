/*
 * Confirm handler for the city dialog: writes the picker selection into the location text, then
 * dismisses the dialog.
 */
package cn.zalmera.app.activity;

import android.view.View;

class CityConfirmListener implements View.OnClickListener {
    final CityPickerDialogInit parent;

    CityConfirmListener(CityPickerDialogInit parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // cityPicker is assigned in CityPickerDialogInit.initView, so this relies on that having
        // run for the same dialog.
        parent.activity.personalLocationTv
                .setText(parent.activity.cityPicker.getSelected());
        parent.dialog.dismiss();
    }
}
