/*
 * Fills the ticket dialog's amount and notice text for one ticket, choosing the headline from
 * position and showing the ticket's validity range.
 */
package cn.zalmera.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.TicketBean;
import cn.zalmera.app.ui.CustomDialog;

class TicketReceivedDialogInit implements CustomDialog.OnViewInit {

    final ShoppingMallActivity activity;
    final int position;
    final TicketBean ticket;

    TicketReceivedDialogInit(ShoppingMallActivity activity, int position, TicketBean ticket) {
        this.activity = activity;
        this.position = position;
        this.ticket = ticket;
    }

    @Override
    public void initView(View view) {
        TextView dialogTicketAmountTv = (TextView) view.findViewById(R.id
                .dialog_ticket_amount_tv);
        TextView dialogTicketNoticeTv = (TextView) view.findViewById(R.id
                .dialog_ticket_notice_tv);
        // Position 0 shows the received message with the ticket amount; any other value shows the
        // already-claimed message.
        if (position == 0) {
            dialogTicketAmountTv.setText("恭喜您成功领取" + ticket.getAmt() + "元现金券！");
        } else {
            dialogTicketAmountTv.setText("您已领取过现金券啦！");
        }
        String startTime = ticket.getStarttime();
        String endTime = ticket.getEndtime();
        // Keeps only the part before the first space: a value shaped like "yyyy-MM-dd HH:mm"
        // becomes "yyyy-MM-dd". Values without a space are left whole.
        if (!TextUtils.isEmpty(startTime) && startTime.indexOf(" ") >= 0)
            startTime = startTime.substring(0, startTime.indexOf(" "));
        if (!TextUtils.isEmpty(endTime) && endTime.indexOf(" ") >= 0)
            endTime = endTime.substring(0, endTime.indexOf(" "));
        // Hyphens inside each date become dots so the hyphen between them reads as the range
        // separator, giving "yyyy.MM.dd-yyyy.MM.dd". A null time prints as nothing.
        dialogTicketNoticeTv.setText("请在" + (startTime == null ? "" : startTime.replace("-", "."))
                + "-" + (endTime == null ? "" : endTime.replace("-", ".")) + "期间使用哦~");
    }
}
