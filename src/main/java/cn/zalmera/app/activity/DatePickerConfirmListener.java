/*
 * On confirm, stores the picker's selected date string in the activity's orderTime, starts the pay
 * activity and then dismisses the dialog.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.ui.DatePicker;
import cn.zalmera.app.util.LogUtil;

class DatePickerConfirmListener implements View.OnClickListener {

    final DatePickerDialogInit2 owner;
    final DatePicker picker;

    DatePickerConfirmListener(DatePickerDialogInit2 owner, DatePicker picker) {

        this.owner = owner;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {

        String dateStr = picker.getSelectedDate();
        LogUtil.debug("dateStr==" + dateStr);
        //获取预约日期
        owner.activity.orderTime = dateStr;
        // orderTime is assigned first, so startPayActivity already has the newly chosen date in
        // the activity's state.
        owner.activity.startPayActivity();
        owner.dialog.dismiss();
    }
}
