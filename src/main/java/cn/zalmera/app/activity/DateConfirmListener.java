/*
 * Confirm handler for the birthday date dialog: reads the picker's selected date string, logs it
 * in debug, shows it in the activity's birthday text and closes the dialog.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.ui.DatePicker;
import cn.zalmera.app.util.LogUtil;

class DateConfirmListener implements View.OnClickListener {
    final DatePickerDialogInit parent;
    final DatePicker picker;

    DateConfirmListener(DatePickerDialogInit parent, DatePicker picker) {
        this.parent = parent;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        String dateStr = picker.getSelectedDate();
        LogUtil.debug("dateStr==" + dateStr);
        parent.activity.personalBirthdayTv.setText(dateStr);
        parent.dialog.dismiss();
    }
}
