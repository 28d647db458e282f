/*
 * Recalculates the amount due on the pay screen when a coupon ticket is chosen in the spinner.
 * discount and ticketId hold the current choice between calls, which lets each selection undo the
 * previous deduction before applying the new one.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.zalmera.app.beans.TicketBean;
import cn.zalmera.app.util.LogUtil;

import java.math.BigDecimal;

class TicketSpinnerListener implements AdapterView.OnItemSelectedListener {
    final GoodsPayActivity activity;

    TicketSpinnerListener(GoodsPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Add back the previously deducted discount before applying the new one
        this.activity.totalAmount += this.activity.discount;
        // Position 0 means no ticket. Example: a total of 100 with a 20 ticket gives 80; switching
        // to a 30 ticket adds the 20 back and gives 70.
        if (position == 0) {
            this.activity.discount = 0;
            this.activity.ticketId = 0;
        } else {
            TicketBean ticket = this.activity.ticketAdapter.getTicket(position);
            this.activity.discount = ticket.getAmt();
            this.activity.ticketId = ticket.getTicketid();
        }
        LogUtil.print("num=" + this.activity.totalAmount + "==ticketPrice==" + this.activity.discount);
        // Subtracting through BigDecimal values built from decimal strings avoids binary rounding;
        // for example, 0.3 minus 0.1 gives 0.2 rather than 0.19999999999999998.
        BigDecimal num = new BigDecimal("" + this.activity.totalAmount);
        BigDecimal ticketHasUsed = new BigDecimal("" + this.activity.discount);
        this.activity.totalAmount = num.subtract(ticketHasUsed).doubleValue();
        LogUtil.print("num=" + this.activity.totalAmount + "==ticketPrice==" + this.activity.discount);
        // A ticket larger than the total leaves totalAmount negative while the view shows ¥0元.
        // Keeping the negative value lets the next selection add the discount back exactly.
        if (this.activity.totalAmount <= 0.0) {
            this.activity.totalView.setText("¥0元");
        } else {
            this.activity.totalView.setText("¥" + this.activity.totalAmount + "元");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
