/*
 * Binds a list of OrderData to order rows in a ListView. Each row shows the first goods item, a
 * computed total, and a status line with one action button whose label and click target come from
 * the order's pay, send, receive and evaluation flags. Rows are recycled through
 * BeautyOrderViewHolder tags. Each image view keeps its current Volley request, so a reused row
 * can cancel the stale one. The button listeners and BeautyOrderHandler read the adapter's
 * package-private context, dialogs and listener.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.listener.OnPaySuccessListener;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.util.BitmapCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import java.util.List;

public class BeautyOrderPayAdapter extends BaseAdapter {
    /**
     * Package-private so the click listeners can start activities from it and the handler can show
     * toasts in it.
     */
    Context context;
    private LayoutInflater inflater;
    private List<OrderData> orders;
    private ImageLoader imageLoader;
    CustomDialog verifyDialog;
    SweetAlertDialog progressDialog;
    /**
     * Created in a field initializer, so the handler is bound to the looper of the thread that
     * constructs the adapter.
     */
    Handler handler = new BeautyOrderHandler(this);
    /**
     * BeautyOrderHandler calls this after a successful code check, so set it with
     * setPaySuccessListener before such a message can arrive.
     */
    OnPaySuccessListener paySuccessListener;

    public BeautyOrderPayAdapter(Context context, List<OrderData> orders) {
        this.context = context;
        this.orders = orders;
        this.inflater = LayoutInflater.from(context);
        // Each adapter instance builds its own image loader for the row pictures on the
        // application's Volley request queue.
        RequestQueue queue = MyApplication.getRequestQueue();
        imageLoader = new ImageLoader(queue, new BitmapCache());
    }

    public OrderData getOrder(int position) {
        return orders.get(position);
    }


    public void setPaySuccessListener(OnPaySuccessListener paySuccessListener) {
        this.paySuccessListener = paySuccessListener;
    }


    /**
     * Keeps the given list reference without copying it and asks the attached view to rebind every
     * row.
     */
    public void setOrders(List<OrderData> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BeautyOrderViewHolder holder = null;
        View view;
        // A null convertView means there is no row to recycle, so one is inflated and its child
        // views are cached once in a holder stored as the tag; otherwise the cached holder is
        // taken from the tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.store_order_item, null);
            holder = new BeautyOrderViewHolder(this);
            holder.orderNoText = (TextView) view.findViewById(R.id.text_order_no);//编号
            holder.statusText = (TextView) view.findViewById(R.id.text_reservation);//标题状态
            holder.goodsNameText = (TextView) view.findViewById(R.id.text_goods_name);//商品名称
            holder.serviceTimeText = (TextView) view.findViewById(R.id.text_reservation_time);//预约时间
            holder.durationText = (TextView) view.findViewById(R.id.text_duration);//多少分钟
            holder.priceText = (TextView) view.findViewById(R.id.text_price);//价格
            holder.quantityText = (TextView) view.findViewById(R.id.text_quantity);//数量
            holder.totalText = (TextView) view.findViewById(R.id.text_total);//总价格
            holder.actionButton = (Button) view.findViewById(R.id.button_login);
            holder.imageView = (ImageView) view.findViewById(R.id.imageView);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = ((BeautyOrderViewHolder) view.getTag());
        }
        OrderData order = orders.get(position);
        // Only the first goods entry is shown, and an order with an empty goods list throws
        // IndexOutOfBoundsException here.
        OrderData.OrderGoods goods = order.getGoods().get(0);
        holder.orderNoText.setText("订单编号:" + order.getOrderno());
        holder.goodsNameText.setText(goods.getName());
        holder.durationText.setText(goods.getServiceminute() + "分钟");
        holder.priceText.setText("¥:" + goods.getPrice() + "元");
        holder.quantityText.setText("x" + String.valueOf(goods.getQty()));
        // The product is held as a double, so price 100 and quantity 2 print as 合计: 200.0元.
        double total = goods.getPrice() * goods.getQty();
        holder.totalText.setText("共" + String.valueOf(goods.getQty()) + "件服务，合计: " + total + "元");
        holder.serviceTimeText.setText("预约时间: " + order.getServicetime());

        ImageListener listener = ImageLoader.getImageListener(
                holder.imageView,
                -1,
                R.drawable.icon_store_detail);
        // A recycled row may still have a load running for its previous order; cancelling it stops
        // that late response from overwriting this row's picture.
        Object previous = holder.imageView.getTag();
        if (previous instanceof ImageLoader.ImageContainer) {
            ((ImageLoader.ImageContainer) previous).cancelRequest();
        }
        // The returned container is kept in the tag so the next bind of this view can cancel it.
        holder.imageView.setTag(imageLoader.get(goods.getPicfile(), listener));

        // Branches are tested in order: all four flags 0 offers code entry, received but not
        // evaluated offers appraisal, and evaluated shows success. For example, ispay 1 with the
        // other flags 0 matches none of these and falls to the last branch.
        if (order.getIspay() == 0 && order.getIssend() == 0 && order.getIsreceive() == 0 && order.getIsevaluation() == 0) {
            holder.statusText.setText("等待买家到店付款使用");
            holder.actionButton.setText("输入优妆码");
            //验证优妆码
            holder.actionButton.setOnClickListener(new InputCodeClickListener(this));
        } else if (order.getIsreceive() == 1 && order.getIsevaluation() == 0) {
            holder.statusText.setText("等待买家评价");
            //查看订单信息，评价
            holder.actionButton.setText("查看详情");
            holder.actionButton.setOnClickListener(
                    new ServiceAppraiseClickListener(this, order));
        }
        else if (order.getIsevaluation() == 1) {
            holder.statusText.setText("交易成功");
            holder.actionButton.setText("查看详情");
            holder.actionButton.setOnClickListener(
                    new ServiceCompleteClickListener(this, order));
        } else {
            // Clearing the text and listener matters because a recycled row would otherwise keep
            // the previous order's button action.
            holder.statusText.setText("");
            holder.actionButton.setText("");
            holder.actionButton.setOnClickListener(null);
        }
        return view;
    }

}
