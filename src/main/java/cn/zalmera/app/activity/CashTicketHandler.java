/*
 * Shows the ticket-use result dialog when TicketUseCallback posts code 305.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;

import cn.zalmera.app.beans.TicketBean;

class CashTicketHandler extends Handler {
    final CashTicketActivity activity;

    CashTicketHandler(CashTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 305:
                TicketBean bean = (TicketBean) msg.obj;
                // arg1 is 0 when the server message matched the success text and 1 otherwise; the
                // bean is the ticket that was submitted.
                activity.showResultDialog(bean, msg.arg1);
                break;
            default:
                break;
        }
    }
}
