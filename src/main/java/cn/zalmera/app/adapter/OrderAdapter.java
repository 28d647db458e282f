/*
 * List adapter that shows one row per order in the OrderInfo it holds, using only the first goods
 * item of each order for title, spec, price, quantity and picture. getView works out the order's
 * state from its closed, paid, sent, received and evaluated flags. It then writes a status text
 * and button label and attaches the matching click listener. Those listeners read this adapter's
 * context and fragment to open the order detail screen or the QR dialog. setOrderInfo swaps the
 * whole data set and refreshes the list.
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
import cn.zalmera.app.beans.OrderInfo;
import cn.zalmera.app.fragment.AllGoodsOrderFragment;
import cn.zalmera.app.util.BitmapCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

public class OrderAdapter extends BaseAdapter {
	/**
	 * Context and fragment are package-visible so the click listeners in this package can use
	 * them.
	 */
	Context context;
	AllGoodsOrderFragment fragment;
	private OrderInfo orderInfo;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;

	public OrderAdapter(Context context, OrderInfo orderInfo,
			AllGoodsOrderFragment fragment) {
		this.context = context;
		this.orderInfo = orderInfo;
		this.inflater = LayoutInflater.from(this.context);
		this.fragment = fragment;

		RequestQueue requestQueue = MyApplication.getRequestQueue();
		// The bitmap cache is created per adapter, so images are not shared with other adapters'
		// caches.
		this.imageLoader = new ImageLoader(requestQueue, new BitmapCache());
	}

	// 根据索引拿到订单
	public OrderData getOrderData(int position) {
		// Reads from the current OrderInfo each time; a position outside its data list throws.
		return orderInfo.getData().get(position);
	}

	/**
	 * Replaces rather than merges, and keeps the given object, so later changes to its data list
	 * appear after the next refresh.
	 */
	public void setOrderInfo(OrderInfo orderInfo) {
		this.orderInfo = orderInfo;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orderInfo.getData().size();
	}

	@Override
	public Object getItem(int position) {
		return getOrderData(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift whenever setOrderInfo brings a different list.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		OrderViewHolder2 viewHolder;

		if (convertView == null) {
			viewHolder = new OrderViewHolder2(this);
			convertView = inflater.inflate(R.layout.item_goods_order_list,
					null);

			// 保存各个控件的引用
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.img_goods);
			viewHolder.orderNoView = (TextView) convertView
					.findViewById(R.id.order_number);
			viewHolder.statusView = (TextView) convertView
					.findViewById(R.id.order_status);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.beauty_title);
			viewHolder.specView = (TextView) convertView
					.findViewById(R.id.tv_standard);
			viewHolder.priceView = (TextView) convertView
					.findViewById(R.id.good_price);
			viewHolder.qtyView = (TextView) convertView
					.findViewById(R.id.tv_qty);
			viewHolder.amountView = (TextView) convertView
					.findViewById(R.id.total_amount);
			viewHolder.actionButton = (Button) convertView
					.findViewById(R.id.bt_service_call);
			viewHolder.goodsLayout = (LinearLayout) convertView
					.findViewById(R.id.goods_layout);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OrderViewHolder2) convertView.getTag();
		}

		OrderData order = orderInfo.getData().get(position);

		// 加载失败时显示占位图
		ImageListener listener = ImageLoader.getImageListener(
				viewHolder.imageView, -1, R.drawable.pp_movie_placeholder);

		// Branches are checked in order and the first match wins: closed beats every other flag,
		// and unpaid with paykind 0 is taken as pay-in-store before the general unpaid case. For
		// example ispay 1, issend 1, isreceive 0 stops at "卖家已发货" even when isevaluation is 1.
		if (order.getClosed() == 1) {
			viewHolder.statusView.setText("已关闭");
			viewHolder.actionButton.setText("已关闭");
			viewHolder.actionButton.setOnClickListener(new WaitPayDetailListener(this, order));
		} else if ((order.getPaykind() == 0) && (order.getIspay() == 0)) { // 面付
			viewHolder.statusView.setText("等待买家到店付款取货");
			viewHolder.actionButton.setText("查看优妆码");
			viewHolder.actionButton.setOnClickListener(new ServiceCallListener(this, order));
		} else if (order.getIspay() == 0) { // 待付款
			viewHolder.statusView.setText("等待买家付款");
			viewHolder.actionButton.setText("付款");
			viewHolder.actionButton.setOnClickListener(new WaitPayListener(this, order));
		} else if ((order.getIspay() == 1) && (order.getIssend() == 0)) { // 待
			// 发货
            viewHolder.statusView.setText("等待卖家发货");
            viewHolder.actionButton.setText("查看详情");
            viewHolder.actionButton.setOnClickListener(new WaitSendListener(this, order));
		} else if ((order.getIssend() == 1) && (order.getIsreceive() == 0)) { // 已发货
			viewHolder.statusView.setText("卖家已发货");
			viewHolder.actionButton.setText("确认收货");
			viewHolder.actionButton.setOnClickListener(new ShippedClickListener(this, order));
		} else if ((order.getIspay() == 1) && (order.getIsevaluation() == 0)) { // 待评价
			viewHolder.statusView.setText("等待买家评价");
			viewHolder.actionButton.setText("评价");
			viewHolder.actionButton.setOnClickListener(new AppraiseClickListener(this, order));
		} else if ((order.getIspay() == 1) && (order.getIssend() == 1)
				&& (order.getIsreceive() == 1) && (order.getIsevaluation() == 1)) { // 已完成
			viewHolder.statusView.setText("交易成功");
			viewHolder.actionButton.setText("查看详情");
			viewHolder.actionButton.setOnClickListener(new SuccessClickListener(this, order));
		}

		// If no state branch matched above, the status, button text and listener keep whatever a
		// recycled row last showed.
		viewHolder.orderNoView.setText("订单编号:" + order.getOrderno());
		// Only the first goods item is shown, and an order with an empty goods list throws here.
		viewHolder.titleView.setText(order.getGoods().get(0).getName());
		viewHolder.specView.setText(String.valueOf(order.getGoods().get(0)
				.getSpec()));
		viewHolder.priceView.setText("¥:"
				+ String.valueOf(order.getGoods().get(0).getPrice() + "元"));
		viewHolder.qtyView.setText("x"
				+ String.valueOf(order.getGoods().get(0).getQty()));

		// The count is the first goods item's qty, not a sum over all goods in the order.
		int qty = order.getGoods().get(0).getQty(); // 商品的件数
		double payamt = order.getPayamt(); // 商品的总费用
		double carriageamt = order.getCarriageamt(); // 商品的快递费
		// A zero carriage amount is shown as free shipping, e.g. qty 2, payamt 99.0 and
		// carriageamt 0.0 give "共2件商品,含计¥99.0元,(包邮)"; otherwise the fee is appended as
		// "(邮费:10.0元)".
		if (carriageamt == 0) {
			viewHolder.amountView.setText("共" + qty + "件商品,含计" + "¥" + payamt
					+ "元," + "(包邮)");
		} else {
			viewHolder.amountView.setText("共" + qty + "件商品,含计" + "¥" + payamt
					+ "元," + "(邮费:" + carriageamt + "元)");
		}

		// 加载图片
		Object previous = viewHolder.imageView.getTag();
		// Cancels the request still pending for the order this recycled row showed before, so a
		// late response cannot overwrite the new image; the new ImageContainer goes into the tag
		// for the next reuse.
		if (previous instanceof ImageContainer) {
			((ImageContainer) previous).cancelRequest();
		}
		viewHolder.imageView.setTag(imageLoader.get(order.getGoods().get(0).getPicfile(), listener));

		return convertView;
	}
}
