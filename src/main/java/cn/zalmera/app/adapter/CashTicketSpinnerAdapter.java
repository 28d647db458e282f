/*
 * Feeds a spinner with a prompt entry at position 0 followed by the tickets, so every ticket sits
 * one position later than its index in the list.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.TicketBean;

import java.util.List;

/**
 * 代金券列表适配器
 */
public class CashTicketSpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<TicketBean> tickets;

    public CashTicketSpinnerAdapter(Context context, List<TicketBean> tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    public TicketBean getTicket(int position) {
        // Position 0 is the prompt and yields null; position 3, for example, returns
        // tickets.get(2).
        return position == 0 ? null : tickets.get(position - 1);
    }

    @Override
    public int getCount() {
        // One extra row for the prompt, so an empty ticket list still shows one entry.
        return tickets.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return getTicket(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.spinner_ticket_item, null);

        TextView nameText = (TextView) view.findViewById(R.id.ticket_name_text);
        TextView priceText = (TextView) view.findViewById(R.id.priceText);

        if (position == 0) {
            // 第零项为提示项
            nameText.setText("请选择现金券");
            priceText.setVisibility(View.GONE);
        } else {
            // position-1
            TicketBean ticket = tickets.get(position - 1);
            priceText.setText("￥" + ticket.getAmt());
            // Kind 1 is labelled with the goods type name plus a suffix, kind 2 with a fixed
            // label, and any other kind with the general label.
            int kind = ticket.getTicketkind();
            if(kind==1){
                nameText.setText(ticket.getGoodstypename()+"券");
            }else if(kind==2){
                nameText.setText("专用券");
            }else{
                nameText.setText("通用券");
            }
        }
        return view;
    }

}
