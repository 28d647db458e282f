/*
 * Lists the user's tickets with kind-coloured styling, claim limit, validity dates, amount and
 * minimum spend, and lets each row expand a detail panel. It starts with an empty list that
 * setTickets replaces and addTickets extends, each notifying the list view. viewMode 0 colours
 * each row by ticket kind through applyTicketStyle, while viewMode 1 greys every row out. Rows are
 * reused through MyTicketViewHolder, and every bind attaches a fresh TicketToggleListener to the
 * holder's toggle area.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.MyTicketBean;
import cn.zalmera.app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyTicketAdapter extends BaseAdapter {

    private Context context;
    private List<MyTicketBean> tickets;
    // 界面类型
    private int viewMode;


    public MyTicketAdapter(Context context, int viewMode) {
        this.context = context;
        // Starts empty so getCount is 0 and addTickets can append before any setTickets call.
        tickets = new ArrayList<MyTicketBean>();
        this.viewMode = viewMode;
    }

    public MyTicketBean getTicket(int position) {
        return tickets.get(position);
    }

    /**
     * 优惠卷类别信息显示
     *
     * @param type 0 通用券，1 分类现金券，2 单品券，3 置灰
     */
    public void applyTicketStyle(TextView p1, TextView p2, TextView p3, ImageView imageView, int type) {
        // The same colour goes to all three texts and each type has its own circle icon; a type
        // outside 0 to 3 leaves the views as they were.
        switch (type) {
            case 0:
                p1.setTextColor(Color.parseColor("#15c8be"));
                p2.setTextColor(Color.parseColor("#15c8be"));
                p3.setTextColor(Color.parseColor("#15c8be"));
                imageView.setImageResource(R.drawable.orange_circle);
                break;
            case 1:
                p1.setTextColor(Color.parseColor("#929aff"));
                p2.setTextColor(Color.parseColor("#929aff"));
                p3.setTextColor(Color.parseColor("#929aff"));
                imageView.setImageResource(R.drawable.blue_cirle);
                break;
            case 2:
                p1.setTextColor(Color.parseColor("#ff89be"));
                p2.setTextColor(Color.parseColor("#ff89be"));
                p3.setTextColor(Color.parseColor("#ff89be"));
                imageView.setImageResource(R.drawable.red_circle);
                break;
            case 3:
                p1.setTextColor(Color.parseColor("#b3b3b3"));
                p2.setTextColor(Color.parseColor("#b3b3b3"));
                p3.setTextColor(Color.parseColor("#b3b3b3"));
                imageView.setImageResource(R.drawable.grey_circle);
        }
    }

    public void setTickets(List<MyTicketBean> tickets) {
        // Keeps the caller's list itself, so later addTickets calls append to that list.
        this.tickets = tickets;
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addTickets(List<MyTicketBean> tickets) {
        // A null batch adds nothing but still notifies.
        if (tickets != null) this.tickets.addAll(tickets);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tickets.size();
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
        LogUtil.info("position==" + position);

        MyTicketViewHolder holder;
        if (convertView == null) {

            holder = new MyTicketViewHolder(this);
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_ticket_layout, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.nameText);
            holder.limitText = (TextView) convertView.findViewById(R.id.ticket_limit_text);
            holder.validityText = (TextView) convertView.findViewById(R.id.validity_text);
            holder.amountText = (TextView) convertView.findViewById(R.id.priceText);
            holder.thresholdText = (TextView) convertView.findViewById(R.id.threshold_text);
            holder.kindText = (TextView) convertView.findViewById(R.id.ticket_kind_text);
            holder.kindHintText = (TextView) convertView.findViewById(R.id.ticket_kind_hint_text);
            holder.kindIcon = (ImageView) convertView.findViewById(R.id.kindIcon);
            holder.toggleIcon = (ImageView) convertView.findViewById(R.id.toggle_icon);
            holder.toggleArea = (LinearLayout) convertView.findViewById(R.id.toggle_area);
            holder.detailPanel = (LinearLayout) convertView.findViewById(R.id.detail_panel);

            convertView.setTag(holder);
        } else {
            holder = (MyTicketViewHolder) convertView.getTag();
        }

        // Fields are read once up front; the start and end times must be non-null for the trimming
        // below.
        MyTicketBean ticket = tickets.get(position);
        int ticketkind = ticket.getTicketkind();
        int amt = ticket.getAmt();
        int limitcount = ticket.getLimitcount();
        String ticketstarttime = ticket.getTicketstarttime();
        String ticketendtime = ticket.getTicketendtime();
        String goodstypename = ticket.getGoodstypename();
        int goodsminamt = ticket.getGoodsminamt();

        // Each branch sets both style and kind label; a ticket kind outside 0 to 2 sets neither,
        // so a recycled row keeps the style and label of the ticket it showed before.
        switch (viewMode) {
            case 0:
                if (ticketkind == 0) {
                    applyTicketStyle(holder.amountText, holder.kindText, holder.kindHintText, holder.kindIcon, 0);
                    holder.kindText.setText("通用券");
                } else if (ticketkind == 1) {
                    applyTicketStyle(holder.amountText, holder.kindText, holder.kindHintText, holder.kindIcon, 1);
                    holder.kindText.setText("分类现金券");
                } else if (ticketkind == 2) {
                    applyTicketStyle(holder.amountText, holder.kindText, holder.kindHintText, holder.kindIcon, 2);
                    holder.kindText.setText("单品券");
                }
                break;
            // 全部置灰显示
            case 1:
                // Grey mode keeps the kind label but passes style 3 for every kind.
                if (ticketkind == 0) {
                    applyTicketStyle(holder.amountText, holder.kindText, holder.kindHintText, holder.kindIcon, 3);
                    holder.kindText.setText("通用券");
                } else if (ticketkind == 1) {
                    applyTicketStyle(holder.amountText, holder.kindText, holder.kindHintText, holder.kindIcon, 3);
                    holder.kindText.setText("分类现金券");
                } else if (ticketkind == 2) {
                    applyTicketStyle(holder.amountText, holder.kindText, holder.kindHintText, holder.kindIcon, 3);
                    holder.kindText.setText("单品券");
                }
                break;
        }

        // A limit of 0 shows the unlimited text; any other value, such as 2, is shown as a
        // per-person limit.
        if (limitcount == 0) {
            holder.limitText.setText("领取数量不限");
        } else {
            holder.limitText.setText("每人限领" + limitcount + "张");
        }
        // Keeps only the date part before the first space, with dashes turned into dots. For
        // example, "2020-01-05 10:00:00" becomes "2020.01.05". A time with no space is kept whole.
        String time2 = (ticketendtime.contains(" ") ? ticketendtime.substring(0, ticketendtime.indexOf(" ")) : ticketendtime).replace("-", ".");
        String time1 = (ticketstarttime.contains(" ") ? ticketstarttime.substring(0, ticketstarttime.indexOf(" ")) : ticketstarttime).replace("-", ".");
        // Both times pass through the same trimming, and the two results are joined with a dash.
        holder.validityText.setText("有效期:" + time1 + "-" + time2);
        // Concatenating with an empty string passes text to setText; a bare int would be taken as
        // a resource id.
        holder.amountText.setText("" + amt);
        holder.thresholdText.setText("满" + goodsminamt + "元可用");

        holder.nameText.setText(goodstypename);

        // A new listener bound to this holder replaces the one from the previous bind; the detail
        // panel's visibility is not reset here, so a recycled row keeps its expanded or collapsed
        // state.
        holder.toggleArea.setOnClickListener(new TicketToggleListener(this, holder));
        return convertView;
    }
}
