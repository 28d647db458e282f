/*
 * Lists orders of one status, and that status decides the label and action of every row's button.
 * Only each order's first goods entry is displayed, with its picture loaded through Volley.
 * OrderHandler reports coupon-code checks back against the adapter's context, dialogs and
 * listener.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.List;

/**
 * 订单列表Adapter
 */

public class OrderListAdapter extends BaseAdapter {
    private List<OrderData> orders;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private Fragment fragment;
    private int status;
    Context context;
    SweetAlertDialog progressDialog;
    CustomDialog dialog;
    OnPaySuccessListener listener;
    /**
     * The handler binds to the Looper of the thread that constructs the adapter, so the adapter
     * must be built on a Looper thread such as the main one.
     */
    Handler handler = new OrderHandler(this);

    public OrderListAdapter(Context context, List<OrderData> orders, int status, Fragment fragment) {
        super();
        this.context = context;
        this.orders = orders;
        this.status = status;
        this.fragment = fragment;
        inflater = LayoutInflater.from(this.context);

        // All adapters share the application's Volley queue; each builds its own bitmap cache.
        RequestQueue requestQueue = MyApplication.getRequestQueue();
        imageLoader = new ImageLoader(requestQueue, new BitmapCache());

    }

    public OrderData getOrder(int i) {
        return orders.get(i);
    }

    public void setListener(OnPaySuccessListener onPaySuccessListener) {
        this.listener = onPaySuccessListener;
    }

    /**
     * The given list replaces the held reference directly and the view refreshes.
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
    public Object getItem(int i) {
        return getOrder(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewgroup) {
        OrderViewHolder holder;
        if (convertView == null) {
            holder = new OrderViewHolder(this);
            convertView = inflater.inflate(R.layout.fragment_order_list_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.orderlist_item_image);
            holder.orderNoText = (TextView) convertView.findViewById(R.id.fragment_seller_order_no_text);
            holder.statusText = (TextView) convertView.findViewById(R.id.fragment_seller_status_text);
            holder.goodsNameText = (TextView) convertView.findViewById(R.id.shopping_name);
            holder.serviceTimeText = (TextView) convertView.findViewById(R.id.shopping_servicetime);
            holder.durationText = (TextView) convertView.findViewById(R.id.shopping_duration);
            holder.priceText = (TextView) convertView.findViewById(R.id.shopping_price);
            holder.quantityText = (TextView) convertView.findViewById(R.id.shopping_quantity);
            holder.actionButton = (Button) convertView.findViewById(R.id.fragment_seller_server);
            holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.listitem_ordervendor_all);


            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        OrderData order = orders.get(position);
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.imageView,
                -1, R.drawable.pic);
        // Because status is fixed per adapter, every row gets the same label. Status 1 opens
        // coupon entry, status 2 opens the order details, and other values keep the layout's own
        // text with no listener.
        switch (status) {
            case 1: {
                // 待服务订单，设置按钮动作输入优妆码
                holder.statusText.setText("等待买家到店付款取货");
                holder.actionButton.setText("输入优妆码");
                holder.actionButton.setOnClickListener(new CouponInputClickListener(this));
                break;
            }
            case 2: {
                // 待评价订单，设置按钮动作查看详情
                holder.statusText.setText("等待买家评价");
                holder.actionButton.setText("查看详情");
                holder.actionButton
                        .setOnClickListener(new OrderAppraiseClickListener(this,
                                order));
                break;
            }
            default:
                break;
        }
        holder.orderNoText.setText("订单编号:" + order.getOrderno());
        // Only goods entry 0 is read, so every order needs at least one goods entry or this
        // throws.
        holder.goodsNameText.setText(order.getGoods().get(0).getName());
        holder.serviceTimeText.setText(String.valueOf(order.getGoods().get(0).getSpec()));
        // For example, a price of 29.9 shows as "¥:29.9元".
        holder.durationText.setText("¥:" + String.valueOf(order.getGoods().get(0).getPrice() + "元"));
        holder.priceText.setText("x" + String.valueOf(order.getGoods().get(0).getQty()));
        int qty = order.getGoods().get(0).getQty();
        double payamt = order.getGoods().get(0).getPayamt();
        double carriageamt = order.getCarriageamt();
        // For example, qty 2, payamt 59.0 and carriage 0 give "共2件商品,含计¥59.0元,(包邮)". A carriage of
        // 8.0 instead ends with "(邮费:8.0元)".
        if (carriageamt == 0) {
            holder.quantityText.setText("共" + qty + "件商品,含计" + "¥" + payamt + "元,(包邮)");
        } else {
            holder.quantityText.setText("共" + qty + "件商品,含计" + "¥" + payamt + "元,(邮费:" + carriageamt + "元)");
        }
        // The image view's own tag holds the previous ImageContainer, which is separate from the
        // row's holder tag. Cancelling it stops an earlier, slower request from filling this
        // recycled view.
        Object previous = holder.imageView.getTag();
        if (previous instanceof ImageLoader.ImageContainer) {
            ((ImageLoader.ImageContainer) previous).cancelRequest();
        }
        // Volley may call the listener at once on a cache hit. The returned container is stored
        // for the next bind to cancel.
        holder.imageView.setTag(imageLoader.get(order.getGoods().get(0).getPicfile(), listener));
        return convertView;
    }
}
