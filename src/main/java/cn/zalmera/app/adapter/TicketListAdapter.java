/*
 * Shows tickets as rows with amount, minimum-spend condition and a title chosen by ticket kind,
 * reusing recycled rows through TicketListViewHolder. The list is kept by reference and the
 * adapter has no method to change it, so callers update it and notify the adapter themselves.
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
 * 优惠券列表
 */
public class TicketListAdapter extends BaseAdapter {

    private Context context;
    private List<TicketBean> tickets;

    public TicketListAdapter(Context context, List<TicketBean> tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TicketListViewHolder holder;
        // Views are looked up only when a row is first inflated; a recycled row takes the holder
        // from its tag.
        if (convertView == null) {

            holder = new TicketListViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.ticket_list_item, null);
            holder.amountText = (TextView) convertView.findViewById(R.id.ticket_amount_text);
            holder.titleText = (TextView) convertView.findViewById(R.id.ticket_title);
            holder.useConditionText = (TextView) convertView.findViewById(R.id.use_condition_text);
            convertView.setTag(holder);
        } else {
            holder = (TicketListViewHolder) convertView.getTag();
        }
        TicketBean ticket = tickets.get(position);
        holder.amountText.setText("¥" + ticket.getAmt());
        holder.useConditionText.setText("满" + ticket.getGoodsminamt() + "使用");
        // 优惠劵类别 //0 通用，1 分类现金，2 单品
        String title;
        // Kind 1 titles the row with the goods type name, kind 2 with the goods name, each plus
        // the ticket suffix; any other kind, including 0, gets the general title.
        switch (ticket.getTicketkind()) {
            case 1:
                title = ticket.getGoodstypename() + "劵";
                break;
            case 2:
                title = ticket.getGoodsname() + "劵";
                break;
            default:
                title = "通用劵";
                break;
        }
        holder.titleText.setText(title);
        return convertView;
    }
}
