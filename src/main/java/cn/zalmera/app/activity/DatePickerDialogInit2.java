/*
 * Sets up the content view of the service screen's date-picker dialog. The picker accepts values
 * from the hour after now to the same hour thirty days later, as "yyyy-MM-dd HH" strings, and
 * opens on the earliest one. The confirm and cancel buttons get listeners that receive this
 * object, and the confirm listener also gets the picker.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.Button;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.ui.DatePicker;
import cn.zalmera.app.util.LogUtil;

import java.util.Calendar;

class DatePickerDialogInit2 implements CustomDialog.OnViewInit {
	
	final ServiceImgActivity activity;
	final CustomDialog dialog;
	DatePickerDialogInit2(ServiceImgActivity activity,CustomDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void initView(View view) {
		DatePicker dp = (DatePicker) view.findViewById(R.id.date_picker);
		dp.setItemNum(3);
		Calendar calendar = Calendar.getInstance();
		// The earliest selectable hour is the next hour, rolling over into the next day at 23:xx.
		calendar.add(calendar.HOUR_OF_DAY, 1);
		String yearStr = String.valueOf(calendar.get(calendar.YEAR));
		// Calendar months start at 0, so 1 is added and the value is zero-padded; month index 2
		// becomes "03", and day 5 becomes "05".
		String month = String.format("%02d",
				calendar.get(calendar.MONTH) + 1);
		String daystr = String
				.format("%02d", calendar.get(calendar.DAY_OF_MONTH));
		// At 14:20 this gives "15"; at 23:20 it gives "00" of the next day.
		String hourstr = String.format("%02d",
				calendar.get(calendar.HOUR_OF_DAY));
		LogUtil.debug("yearStr=" + yearStr + ";month=" + month + ";daystr="
				+ daystr + ";hourstr=" + hourstr);
		// The minimum and current values are the same string, so the picker starts at the earliest
		// allowed hour.
		dp.setMinDate(yearStr + "-" + month + "-" + daystr + " "
				+ hourstr);
		dp.setCurDate(yearStr + "-" + month + "-" + daystr + " "
				+ hourstr);
		// the latest selectable date is 30 days ahead
		calendar.add(calendar.DAY_OF_MONTH, 30);
		// The same calendar is advanced, so the maximum keeps the minimum's hour: a minimum ending
		// in "15" gives a maximum thirty days later that also ends in "15". Calendar.add carries
		// the change into the month and year.
		String yearStr2 = String.valueOf(calendar.get(calendar.YEAR));
		String month2 = String
				.format("%02d", calendar.get(calendar.MONTH) + 1);
		String daystr2 = String
				.format("%02d", calendar.get(calendar.DAY_OF_MONTH));
		String hourstr2 = String.format("%02d",
				calendar.get(calendar.HOUR_OF_DAY));
		LogUtil.debug("yearStr2=" + yearStr2 + ";month2=" + month2 + ";daystr2="
				+ daystr2 + ";hourstr2=" + hourstr2);
		dp.setMaxDate(yearStr2 + "-" + month2 + "-" + daystr2 + " "
				+ hourstr2);
		dp.invaliView();
		
		// btn_ok is stored in datePickerCancel but gets the confirm listener, which receives this
		// object and the picker.
		Button datePickerCancel = (Button) view
				.findViewById(R.id.btn_ok);
		datePickerCancel.setOnClickListener(new DatePickerConfirmListener(this, dp));
		// The cancel listener receives only this object, through which it can reach the activity
		// and dialog fields.
		view.findViewById(R.id.btn_cancel_date).setOnClickListener(
				new DatePickerCancelListener(this));
	}
}
