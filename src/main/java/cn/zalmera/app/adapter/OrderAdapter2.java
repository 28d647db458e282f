/*
 * Backs a list of service orders, one row per order showing only the order's first goods entry.
 * getView binds number, name, minutes, price, quantity, a computed total and the service time,
 * starts the picture load, then picks a status text and button action from the order's flags. The
 * listeners it creates keep this adapter to reach its context.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.util.BitmapCache;
import cn.zalmera.app.util.LogUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import java.util.List;

/**
 * 服务订单 适配器
 */
public class OrderAdapter2 extends BaseAdapter
{
	/**
	 * Package-visible because the listener classes read it to start screens and show dialogs.
	 */
	Context context;
	private List<OrderData> orders;

	private LayoutInflater inflater;
	private ImageLoader imageLoader;

	public OrderAdapter2(Context context, List<OrderData> orders)
	{
		this.context = context;
		// The list is kept by reference; setOrders swaps it, and a null list makes getCount throw.
		this.orders = orders;
		inflater = LayoutInflater.from(context);
		RequestQueue queue = MyApplication.getRequestQueue();
		imageLoader = new ImageLoader(queue, new BitmapCache());
	}

	public OrderData getOrder(int position)
	{
		return orders.get(position);
	}

	public void setOrders(List<OrderData> orders)
	{
		this.orders = orders;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return orders.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getOrder(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		OrderViewHolder3 holder = null;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.item_order_btn, null);
			holder = new OrderViewHolder3(this);
			holder.orderNumberView = (TextView) convertView.findViewById(R.id.orderno);
			holder.statusView = (TextView) convertView.findViewById(R.id.status);
			holder.goodsNameView = (TextView) convertView.findViewById(R.id.name);
			holder.serviceTimeView = (TextView) convertView.findViewById(R.id.service_time);
			holder.serviceMinuteView = (TextView) convertView.findViewById(R.id.min);
			holder.priceView = (TextView) convertView.findViewById(R.id.order_price);
			holder.quantityView = (TextView) convertView.findViewById(R.id.qty);
			holder.totalView = (TextView) convertView.findViewById(R.id.total);
			holder.actionButton = (Button) convertView.findViewById(R.id.button);
			holder.pictureView = (ImageView) convertView.findViewById(R.id.order_picture);
			convertView.setTag(holder);
		} else
		{
			holder = (OrderViewHolder3) convertView.getTag();
		}
		
		final OrderData order = orders.get(position);
		// Each order needs at least one goods entry; an empty goods list throws here, and goods
		// after the first are not shown.
		OrderData.OrderGoods goods = order.getGoods().get(0);
		holder.orderNumberView.setText("订单编号:"+order.getOrderno());
		holder.goodsNameView.setText(goods.getName());
		
		
		holder.serviceMinuteView.setText(goods.getServiceminute()+"分钟");
		
		holder.priceView.setText("¥:" + goods.getPrice() + "元");
		holder.quantityView.setText("x" + goods.getQty());
		
		// Total is unit price times quantity as a double, e.g. price 99.0 and quantity 2 give
		// 198.0, printed as is.
		double total=goods.getPrice()*goods.getQty();
		
		holder.totalView.setText("共"+goods.getQty()+"件服务，合计: "+total+"元");
		
		String time = order.getServicetime();
		LogUtil.log("servicetime==" + time);
		// A time ending in ".0" loses that suffix, e.g. "10:30:00.0" shows as "10:30:00"; a null
		// or empty time skips the cleanup.
		if (TextUtils.isEmpty(time) || !time.endsWith(".0")) {
			holder.serviceTimeView.setText("预约时间: " + order.getServicetime());
		} else {
			holder.serviceTimeView.setText("预约时间: " + order.getServicetime().replace(".0", ""));
			
		}
		
		
		// -1 is passed as the loading image and ic_empty_photo shows on error; a pending load from
		// the row's previous order is cancelled before the new container is stored in the tag.
		ImageListener imageListener = ImageLoader.getImageListener(holder.pictureView, -1, R.drawable.ic_empty_photo);
		Object previous = holder.pictureView.getTag();
		if (previous instanceof ImageLoader.ImageContainer) {
			((ImageLoader.ImageContainer) previous).cancelRequest();
		}
		holder.pictureView.setTag(imageLoader.get(goods.getPicfile(), imageListener));
		
		// Status comes from the pay, send, receive and evaluation flags checked in this order. A
		// combination that matches none clears the status, button text and listener.
		if(order.getIspay()==0&&order.getIssend()==0&&order.getIsreceive()==0&&order.getIsevaluation()==0){
			holder.statusView.setText("等待买家到店付款使用");
			holder.actionButton.setText("查看优妆码");
			// A new listener is made on each bind, so the button acts on the order now shown in
			// this row.
			holder.actionButton.setOnClickListener(new OrderViewCodeListener(this,order));
		}else if(order.getIssend()==1&&order.getIsreceive()==1&&order.getIsevaluation()==0){
			holder.statusView.setText("等待买家评价");
			holder.actionButton.setText("评价");
			holder.actionButton.setOnClickListener(new EmptyClickListener(this));
		}else if(order.getIsevaluation()==1){
			holder.statusView.setText("交易成功");
			holder.actionButton.setText("查看详情");
			holder.actionButton.setOnClickListener(new OrderDetailListener(this, order));
		}else{
			holder.statusView.setText("");
			holder.actionButton.setText("");
			holder.actionButton.setOnClickListener(null);
		}
		
		return convertView;
	}

	
	
}
