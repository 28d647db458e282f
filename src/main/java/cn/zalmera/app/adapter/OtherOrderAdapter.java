/*
 * Backs a list of orders that all share one state, fixed by the type given at construction,
 * instead of reading each order's flags. Rows show the first goods entry, a computed total, the
 * service time and the picture; the type then picks the status text and the action button's
 * listener. Listeners keep this adapter to reach its package-visible context.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
 * 
 */
public class OtherOrderAdapter extends BaseAdapter
{
	/**
	 * Set once in the constructor; 1 and 2 both give the QR-code button, 3 the appraisal button
	 * and 4 the detail button.
	 */
	private int type;
	Context context;
	private List<OrderData> orders;

	private LayoutInflater inflater;
	private ImageLoader imageLoader;

	/**
	 * @param type 1:等待到店付款使用 3:等待评价 4:交易成功
	 */
	public OtherOrderAdapter(Context context, List<OrderData> orders, int type)
	{
		Log.i("----", "ServiceOtherOrderPayAdapter");
		this.type = type;
		this.context = context;
		// The list is held by reference; setOrders replaces it and redraws.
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
		OtherOrderViewHolder holder = null;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.item_order_btn, null);
			holder = new OtherOrderViewHolder(this);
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
			holder = (OtherOrderViewHolder) convertView.getTag();
		}
		
		final OrderData order = orders.get(position);
		// An order with no goods throws here; only the first goods entry is shown.
		OrderData.OrderGoods goods = order.getGoods().get(0);
		holder.orderNumberView.setText("订单编号:"+order.getOrderno());
		holder.goodsNameView.setText(goods.getName());
		
		
		holder.serviceMinuteView.setText(goods.getServiceminute()+"分钟");
		
		holder.priceView.setText("¥:" + goods.getPrice() + "元");
		holder.quantityView.setText("x" + goods.getQty());
		
		// Example: price 50.0 and quantity 3 give a total of 150.0.
		double total=goods.getPrice()*goods.getQty();
		
		holder.totalView.setText("共"+goods.getQty()+"件服务，合计: "+total+"元");
		
		String time = order.getServicetime();
		LogUtil.log("servicetime==" + time);
		// Only a trailing ".0" triggers the cleanup, e.g. "18:00:00.0" shows as "18:00:00"; a null
		// or empty time skips it.
		if (TextUtils.isEmpty(time) || !time.endsWith(".0")) {
			holder.serviceTimeView.setText("预约时间: " + order.getServicetime());
		} else {
			holder.serviceTimeView.setText("预约时间: " + order.getServicetime().replace(".0", ""));
			
		}
		
		
		// -1 is passed as the loading image with ic_empty_photo on error; the previous load in the
		// tag is cancelled first so a slow response cannot overwrite this row's picture.
		ImageListener imageListener = ImageLoader.getImageListener(holder.pictureView, -1, R.drawable.ic_empty_photo);
		Object previous = holder.pictureView.getTag();
		if (previous instanceof ImageLoader.ImageContainer) {
			((ImageLoader.ImageContainer) previous).cancelRequest();
		}
		holder.pictureView.setTag(imageLoader.get(goods.getPicfile(), imageListener));
		
		
		// Types other than 1 to 4 leave the status, button text and listener from the recycled
		// row.
		switch (type) {
		case 1:
		// Type 2 falls through to the same state as type 1.
		case 2:
			holder.statusView.setText("等待买家到店付款使用");
			holder.actionButton.setText("查看优妆码");
			// Listeners are created on each bind so each holds the order currently in the row.
			holder.actionButton.setOnClickListener(new OtherOrderViewCodeListener(this,order));
			break;
		case 3:
			holder.statusView.setText("等待买家评价");
			holder.actionButton.setText("评价");
			// AppraiseListener opens the appraisal screen with the order, whereas OrderAdapter2's
			// evaluate button does nothing on click.
			holder.actionButton.setOnClickListener(new AppraiseListener(this, order));
			break;
		case 4:
			holder.statusView.setText("交易成功");
			holder.actionButton.setText("查看详情");
			holder.actionButton.setOnClickListener(new OtherOrderDetailListener(this,order));
			break;
		default:
			break;	
		}
		
		return convertView;
	}
	
	
}
