/*
 * Expands or collapses one ticket row's detail panel and swaps the arrow icon to match.
 */
package cn.zalmera.app.adapter;

import android.view.View;

import cn.zalmera.app.R;

/**
 * Handles on click toggle
 */
class TicketToggleListener implements View.OnClickListener {
    final MyTicketAdapter adapter;
    final MyTicketViewHolder holder;

    TicketToggleListener(MyTicketAdapter adapter, MyTicketViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only VISIBLE counts as expanded; a panel that is GONE or INVISIBLE is shown and gets the
        // up arrow.
        if (holder.detailPanel.getVisibility() == View.VISIBLE) {
            holder.toggleIcon.setImageResource(R.drawable.ic_arrow_drop_down_to_end);
            holder.detailPanel.setVisibility(View.GONE);
        } else {
            holder.toggleIcon.setImageResource(R.drawable.ic_arrow_drop_down_to_up);
            holder.detailPanel.setVisibility(View.VISIBLE);
        }
    }
}
