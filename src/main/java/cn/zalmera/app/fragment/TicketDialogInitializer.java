package cn.zalmera.app.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.TicketBean;
import cn.zalmera.app.ui.CustomDialog;

/**
 * Fills the cash ticket dialog. Position 0 shows the just-claimed wording, any other position
 * shows the already-claimed wording.
 */
class TicketDialogInitializer implements CustomDialog.OnViewInit {

	final ShopFragment fragment;
	final int position;
	final TicketBean ticket;

	TicketDialogInitializer(ShopFragment fragment, int position,
			TicketBean ticket) {
		this.fragment = fragment;
		this.position = position;
		this.ticket = ticket;
	}

	@Override
	public void initView(View view) {
		TextView titleView = (TextView) view.findViewById(R.id.cash_price);
		TextView timeView = (TextView) view.findViewById(R.id.cash_time);
		if (position == 0) {
			titleView.setText("恭喜您成功领取" + ticket.getAmt() + "元现金券！");
		} else {
			titleView.setText("您已领取过现金券啦！");
		}
		String starttime = ticket.getStarttime();
		String endtime = ticket.getEndtime();
		// Keeps only the date part before the first space, so "2020-01-02 10:00" becomes
		// "2020-01-02". A value with no space is kept as it is.
		if (!TextUtils.isEmpty(starttime) && starttime.indexOf(" ") >= 0) {
			starttime = starttime.substring(0, starttime.indexOf(" "));
		}
		if (!TextUtils.isEmpty(endtime) && endtime.indexOf(" ") >= 0) {
			endtime = endtime.substring(0, endtime.indexOf(" "));
		}
		// Dashes become dots, so "2020-01-02" displays as "2020.01.02". A null start or end time
		// displays as empty.
		timeView.setText("请在" + (starttime == null ? "" : starttime).replace("-", ".") + "-"
				+ (endtime == null ? "" : endtime).replace("-", ".") + "期间使用哦~");
	}
}
