/*
 * Confirm handler for the address region picker: it writes the chosen region into the activity's
 * region field, closes the dialog, then re-checks the whole address form.
 */
package cn.zalmera.app.activity;

import android.text.TextUtils;
import android.view.View;

import cn.zalmera.app.ui.CityPicker;

class CityPickerConfirmListener implements View.OnClickListener {
    final AddressPickerInitializer parent;
    final CityPicker picker;

    CityPickerConfirmListener(AddressPickerInitializer parent, CityPicker picker) {
        this.parent = parent;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        parent.activity.regionText.setText(picker.getSelected());
        parent.dialog.dismiss();
        // Inputs are enabled only when region, name, detail and phone are all non-empty;
        // TextUtils.isEmpty treats null and zero length alike, so a single blank field disables
        // them.
        if (!TextUtils.isEmpty(parent.activity.regionText.getText())
                && !TextUtils.isEmpty(parent.activity.nameEdit.getText())
                && !TextUtils.isEmpty(parent.activity.detailEdit.getText())
                && !TextUtils.isEmpty(parent.activity.phoneEdit.getText())) {
            parent.activity.enableInputs();
        } else {
            parent.activity.disableInputs();
        }
    }
}
