/*
 * Caches the amount, title and use-condition texts of one TicketListAdapter row.
 */
package cn.zalmera.app.adapter;

import android.widget.TextView;

/**
 * ViewHolder for TicketList
 */
class TicketListViewHolder {
    TextView amountText;
    TextView titleText;
    TextView useConditionText;

    final TicketListAdapter owner;

    TicketListViewHolder(TicketListAdapter ticketListAdapter) {
        owner = ticketListAdapter;
    }
}
