/*
 * Confirm handler for the weight dialog: takes the picker's selected label, such as "50kg", logs
 * it in debug, writes it to the activity's weight text and dismisses the dialog.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.ui.ScrollerNumberPicker;
import cn.zalmera.app.util.LogUtil;

class WeightConfirmListener implements View.OnClickListener {
    final WeightPickerDialogInit parent;
    final ScrollerNumberPicker picker;

    WeightConfirmListener(WeightPickerDialogInit parent, ScrollerNumberPicker picker) {
        this.parent = parent;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        String weightStr = picker.getSelectedText();
        LogUtil.debug("weightStr==" + weightStr);
        parent.activity.personalWeightTv.setText(weightStr);
        parent.dialog.dismiss();
    }
}
