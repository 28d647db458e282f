/*
 * Wires the duration options of a CustomDialog to MaterialPlaceDialogActivity. initView attaches
 * this listener to the three duration rows and to cancel; onClick stores the chosen hours and
 * recomputes the end time from the activity's startTime and dateFormat, then always dismisses the
 * dialog.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

import java.text.ParseException;
import java.util.Calendar;

/**
 * 有效时长选择（24/48/72小时）：结束时间为开始时间加所选时长
 */
class DialogViewListener implements CustomDialog.OnViewInit, View.OnClickListener {
    final MaterialPlaceDialogActivity activity;
    final CustomDialog dialog;

    DialogViewListener(MaterialPlaceDialogActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.tv_valid_24).setOnClickListener(this);
        view.findViewById(R.id.tv_valid_48).setOnClickListener(this);
        view.findViewById(R.id.tv_valid_72).setOnClickListener(this);
        view.findViewById(R.id.tv_valid_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_valid_24:
                setValidHours(24);
                break;
            case R.id.tv_valid_48:
                setValidHours(48);
                break;
            case R.id.tv_valid_72:
                setValidHours(72);
                break;
        }
        // Cancel matches no case, so it only dismisses and leaves validHours and endTime
        // unchanged.
        dialog.dismiss();
    }

    private void setValidHours(int hours) {
        activity.validHours = hours;
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(activity.dateFormat.parse(activity.startTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Adding hours rolls over days, e.g. 10:00 plus 48 gives 10:00 two days later; if
        // startTime failed to parse, the calendar still holds the current time and the end is
        // counted from now.
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        activity.endTime = activity.dateFormat.format(calendar.getTime());
        activity.endTimeView.setText(" 至 " + activity.endTime);
    }
}
