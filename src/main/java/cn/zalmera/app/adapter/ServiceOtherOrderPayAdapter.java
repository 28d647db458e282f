/*
 * Binds OrderData to order rows whose status line and action button are chosen by a mode fixed at
 * construction, not by each order's flags. Rows are recycled through ServiceOtherOrderViewHolder
 * tags. Each image view keeps its current Volley request, so a reused row cancels the stale one.
 * The button listeners and ServiceOtherOrderHandler read the package-private context, dialogs and
 * listener. The confirm-receipt path runs through showVerifyDialog and ConfirmDialogViewInit.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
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

public class ServiceOtherOrderPayAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    private List<OrderData> orders;
    private ImageLoader imageLoader;
    CustomDialog verifyDialog;
    SweetAlertDialog progressDialog;
    /**
     * Created in a field initializer, so the handler is bound to the looper of the thread that
     * builds the adapter.
     */
    Handler handler = new ServiceOtherOrderHandler(this);
    /**
     * Assigned only in the constructor, so every row of one adapter takes the same branch of the
     * switch in getView.
     */
    private int mode;
    OnPaySuccessListener paySuccessListener;

    public ServiceOtherOrderPayAdapter(Context context, List<OrderData> orders, int mode) {
        Log.i("----", "ServiceOtherOrderPayAdapter");
        this.mode = mode;
        this.context = context;
        this.orders = orders;
        this.inflater = LayoutInflater.from(context);
        // Each adapter builds its own ImageLoader with a new BitmapCache on top of the
        // application's shared Volley queue.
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
     * Replaces the list reference without copying it and tells the attached view to rebind.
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

    /**
     * Builds a new dialog on every call, shows it, and then registers a ConfirmDialogViewInit. The
     * dialog is passed to that initialiser so its cancel button can close this exact dialog.
     */
    final void showVerifyDialog() {
        CustomDialog dialog = new CustomDialog(context, R.layout.dialog_confirm, R.style.dialog_untran);
        dialog.show();
        dialog.setOnViewInit(new ConfirmDialogViewInit(this, dialog));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceOtherOrderViewHolder holder = null;
        View view;
        // A null convertView means there is nothing to recycle, so the row is inflated and its
        // views are cached in a holder kept as the tag; otherwise the holder comes back from the
        // tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.store_order_item, null);
            holder = new ServiceOtherOrderViewHolder(this);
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
            holder = ((ServiceOtherOrderViewHolder) view.getTag());
        }
        OrderData order = orders.get(position);
        // Only the first goods entry is shown, and an empty goods list throws
        // IndexOutOfBoundsException here.
        OrderData.OrderGoods goods = order.getGoods().get(0);
        holder.orderNoText.setText("订单编号:" + order.getOrderno());
        holder.goodsNameText.setText(goods.getName());
        holder.durationText.setText(goods.getServiceminute() + "分钟");
        holder.priceText.setText("¥:" + goods.getPrice() + "元");
        holder.quantityText.setText("x" + String.valueOf(goods.getQty()));
        // Price 58 and quantity 3 give a double total that prints as 合计: 174.0元.
        double total = goods.getPrice() * goods.getQty();
        holder.totalText.setText("共" + String.valueOf(goods.getQty()) + "件服务，合计: " + total + "元");
        holder.serviceTimeText.setText("预约时间: " + order.getServicetime());

        ImageListener listener = ImageLoader.getImageListener(
                holder.imageView,
                -1,
                R.drawable.icon_store_detail);
        // A reused row may still be loading its previous order's picture; cancelling that load
        // stops it from replacing this row's image later.
        Object previousLoad = holder.imageView.getTag();
        if (previousLoad instanceof ImageLoader.ImageContainer) {
            ((ImageLoader.ImageContainer) previousLoad).cancelRequest();
        }
        // The new request's container is kept in the tag so the next bind can cancel it.
        holder.imageView.setTag(imageLoader.get(goods.getPicfile(), listener));
        //确定收款按钮,点击弹出对话框
        //1待到店付款使用
        switch (mode) {
            // In mode 1 the row splits by pay kind: 0 means pay in store, so the button confirms
            // receipt through a dialog, and any other value shows a wait-for-payment detail link.
            // A mode outside 1 to 4 matches no case, so the row keeps the status text, button
            // label and listener it had before.
            case 1:
                if (order.getPaykind() == 0) {
                    holder.statusText.setText("等待买家到店付款使用");
                    holder.actionButton.setText("确认收款");
                    holder.actionButton.setOnClickListener(
                            new ConfirmPaymentClickListener(this));
                } else {
                    holder.statusText.setText("等待买家付款");
                    holder.actionButton.setText("查看详情");
                    holder.actionButton.setOnClickListener(
                            new WaitPayOnLineClickListener(this, order));

                }

                break;
            case 2:
                //输入优妆码完成消费
                holder.statusText.setText("等待买家到店付款使用");
                holder.actionButton.setText("输优妆码");
                holder.actionButton.setOnClickListener(
                        new ServiceInputCodeClickListener(this));
                break;
            case 3:
                //查看详情进入详情页面评价
                holder.statusText.setText("等待买家评价");
                holder.actionButton.setText("查看详情");
                holder.actionButton.setOnClickListener(
                        new ServiceOtherAppraiseClickListener(this, order));
                break;
            case 4:
                //查看详情进入评价后的详情页面
                holder.statusText.setText("交易成功");
                holder.actionButton.setText("查看详情");
                holder.actionButton.setOnClickListener(
                        new ServiceOtherCompleteClickListener(this, order));
                break;
        }
        return view;
    }

}
