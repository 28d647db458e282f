/*
 * Caches the text views, kind icon, toggle icon and expandable detail panel of one ticket row;
 * TicketToggleListener flips the panel through this holder.
 */
package cn.zalmera.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewHolder for MyTicket
 */
class MyTicketViewHolder {
    TextView nameText;
    TextView limitText;
    TextView validityText;
    TextView amountText;
    TextView thresholdText;
    TextView kindText;
    TextView kindHintText;
    ImageView kindIcon;

    LinearLayout detailPanel;
    LinearLayout toggleArea;
    ImageView toggleIcon;

    final MyTicketAdapter owner;

    MyTicketViewHolder(MyTicketAdapter ticketAdapter) {
        owner = ticketAdapter;
    }
}
