/*
 * Confirm handler for the height dialog: takes the picker's selected label, such as "170cm", logs
 * it in debug, writes it to the activity's height text and dismisses the dialog.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.ui.ScrollerNumberPicker;
import cn.zalmera.app.util.LogUtil;

class HeightConfirmListener implements View.OnClickListener {
    final HeightPickerDialogInit parent;
    final ScrollerNumberPicker picker;

    HeightConfirmListener(HeightPickerDialogInit parent, ScrollerNumberPicker picker) {
        this.parent = parent;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        String heightStr = picker.getSelectedText();
        LogUtil.debug("heightStr==" + heightStr);
        parent.activity.personalHeightTv.setText(heightStr);
        parent.dialog.dismiss();
    }
}
