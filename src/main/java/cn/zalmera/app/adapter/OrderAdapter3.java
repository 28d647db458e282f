/*
 * Shows OrderData rows with order number, status, the first goods item, totals and a picture.
 * getView picks the status text, button label and click handler from the payment and evaluation
 * flags. Unpaid orders open the code-input dialog, while paid orders open BPOrderPayDetailActivity
 * with "isappraise" or "issuccess" extras through OrderAppraiseClickListener2 or
 * OrderDetailClickListener. Those listeners read the package-private context. Each row's ImageView
 * tag holds its pending image request so that request can be cancelled when the row is reused.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.fragment.BeautyParlor.BPAllGoodsOrderFragment;
import cn.zalmera.app.util.BitmapCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

import java.util.List;

public class OrderAdapter3 extends BaseAdapter {

    private List<OrderData> orders;//订单数据
    private LayoutInflater inflater;
    private BPAllGoodsOrderFragment fragment;
    /**
     * Package-private so the click listeners in this package can start activities from it.
     */
    Context context;//上下文环境

    public OrderAdapter3(Context context, List<OrderData> orders, BPAllGoodsOrderFragment fragment) {

        this.context = context;
        this.orders = orders;
        this.inflater = LayoutInflater.from(this.context);
        this.fragment = fragment;

        RequestQueue mQueue = MyApplication.getRequestQueue();
        // One loader serves all rows, built on the application's shared queue. The field it fills
        // is declared further down, which is fine because it has no initializer.
        mImageLoader = new ImageLoader(mQueue, new BitmapCache());
    }

    public OrderData getOrderAt(int position) {
        return orders.get(position);
    }

    /**
     * 更新适配器数据
     */
    public void setOrders(List<OrderData> orders) {

        // Keeps the new list by reference and redraws every row.
        this.orders = orders;
        notifyDataSetChanged();
    }

    private ImageLoader mImageLoader;

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrderAt(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OrderViewHolder4 holder;

        if (convertView == null) {

            holder = new OrderViewHolder4(this);
            convertView = inflater.inflate(R.layout.item_order_appraise3, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_listorder_avage3);
            holder.orderNoView = (TextView) convertView.findViewById(R.id.item_order_id3);
            holder.statusView = (TextView) convertView.findViewById(R.id.item_order_status3);
            holder.goodsNameView = (TextView) convertView.findViewById(R.id.item_beaytyparlor_goodsname);
            holder.specView = (TextView) convertView.findViewById(R.id.item_order_spec3);
            holder.priceView = (TextView) convertView.findViewById(R.id.item_beauty_parlor_discountprice);
            holder.qtyView = (TextView) convertView.findViewById(R.id.item_order_qty3);
            holder.totalView = (TextView) convertView.findViewById(R.id.item_order_totalqty3);
            holder.actionButton = (Button) convertView.findViewById(R.id.item_order_btn3);
            holder.goodsRow = (LinearLayout) convertView.findViewById(R.id.item_order_goodsrow3);

            convertView.setTag(holder);

        } else {
            holder = (OrderViewHolder4) convertView.getTag();
        }

        OrderData order = orders.get(position);

        // Payment is checked first, so evaluation flags only matter for paid orders. A paid order
        // whose isevaluation is neither 0 nor 1 matches no branch, and its status text, button
        // label and handler are not set in this bind.
        if (order.getIspay() == 0) {

            // 未付款
            holder.statusView.setText("等待买家到店付款取货");
            holder.actionButton.setText("输入优妆码");
            holder.actionButton.setOnClickListener(new CouponInputClickListener2(this));

        } else if (order.getIsevaluation() == 0) {

            // 已经付款,未评价
            holder.statusView.setText("等待买家评价");
            holder.actionButton.setText("查看详情");
            holder.actionButton.setOnClickListener(new OrderAppraiseClickListener2(this, order));


        } else if (order.getIsevaluation() == 1) {
            //已经付款,已经评价
            holder.statusView.setText("交易成功");
            holder.actionButton.setText("查看详情");
            holder.actionButton.setOnClickListener(new OrderDetailClickListener(this, order));

        }

        holder.orderNoView.setText("订单编号:" + order.getOrderno());
        // Only the first goods item is shown. getGoods() must hold at least one item, or get(0)
        // throws IndexOutOfBoundsException.
        holder.goodsNameView.setText(order.getGoods().get(0).getName());
        holder.specView.setText(String.valueOf(order.getGoods().get(0).getSpec()));
        holder.priceView.setText("¥:" + order.getGoods().get(0).getPrice() + "元");
        holder.qtyView.setText("x" + order.getGoods().get(0).getQty());

        // Quantity and amount come from the first goods item, while postage comes from the order
        // itself.
        int goodsQty = order.getGoods().get(0).getQty();
        double payamt = order.getGoods().get(0).getPayamt();
        double carriageamt = order.getCarriageamt();

        // Zero postage is shown as free shipping. For example, qty 2, payamt 59.0 and carriage 0
        // produce "共2件商品,含计¥59.0元,(包邮)".
        if (carriageamt == 0) {
            holder.totalView.setText("共" + goodsQty + "件商品,含计¥" + payamt + "元,(包邮)");

        } else {
            // Non-zero postage is listed instead. For example, carriage 8.0 appends "(邮费:8.0元".
            holder.totalView.setText("共" + goodsQty + "件商品,含计¥" + payamt + "元,(邮费:" + carriageamt + "元");
        }

        //加载设置图片
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(holder.imageView, -1, R.drawable.default_error);
        // This tag sits on the ImageView and is separate from the row tag that holds the holder.
        // Cancelling the previous request stops a late response for an earlier order from
        // overwriting the reused view.
        ImageLoader.ImageContainer previous = (ImageLoader.ImageContainer) holder.imageView.getTag();
        if (previous != null) {
            previous.cancelRequest();
        }
        // The new request's container is stored so the next reuse of this row can cancel it.
        holder.imageView.setTag(mImageLoader.get(order.getGoods().get(0).getPicfile(), listener));


        return convertView;
    }

}
