/*
 * Shows orders as cards for a single order status, chosen by orderType from 1 to 4, filling each
 * card from the order and its first goods entry. getView recycles cards through holder tags, then
 * sets the status text and button actions for that status. It wires listeners that carry both the
 * adapter and the row's order. Those listeners read context, fragment and orders directly, and
 * thumbnails load through a Volley ImageLoader.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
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
import cn.zalmera.app.util.BitmapCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import java.util.List;

public class EvaluateGoodsAdapter extends BaseAdapter{
	/**
	 * Package-visible so the click listeners can start activities, show dialogs and toasts from
	 * it.
	 */
	Context context;
	/**
	 * Shared with CancelOrderCallback, which removes a cancelled order from this list and calls
	 * notifyDataSetChanged.
	 */
	List<OrderData> orders;
	/**
	 * Read by the detail and receipt listeners to start activities from its host activity, so it
	 * has to be attached when they fire.
	 */
	Fragment fragment;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	/**
	 * Status shown by every card, 1 to 4; any other value leaves the status text and buttons as
	 * inflated or as a recycled card left them.
	 */
	private int orderType;
	
	public EvaluateGoodsAdapter(Context context,List<OrderData> orders,int orderType,Fragment fragment) {
		super();
		this.context = context;
		this.orders=orders;
		this.orderType=orderType;
		this.fragment = fragment;
		this.inflater = LayoutInflater.from(this.context);
		RequestQueue mRequestQueue = MyApplication.getRequestQueue();
		this.imageLoader = new ImageLoader(mRequestQueue,new BitmapCache());
	}
	public OrderData getOrder(int location) {
		// Delegates to List.get, so a location outside 0 to getCount() - 1 throws
		// IndexOutOfBoundsException.
		return orders.get(location);
	}
	
	public void setOrders(List<OrderData> orders) {
		// Swaps the list reference, so listeners built after the refresh act on the new list.
		this.orders = orders;
		this.notifyDataSetChanged();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final CardHolder holder;
		// Without a recycled view the card is inflated and its children are looked up once into a
		// holder stored in the tag.
		if (convertView == null) {
			holder = new CardHolder(this);
			convertView = inflater.inflate(R.layout.orderdetail_item, null);
			holder.pictureView = (ImageView) convertView.findViewById(R.id.thumbnail);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.addressView=(TextView)convertView.findViewById(R.id.waittext);
			holder.ratingView = (TextView) convertView.findViewById(R.id.nameTextView);
			holder.distanceView = (TextView) convertView.findViewById(R.id.distance);
			holder.creditView = (TextView) convertView.findViewById(R.id.titleTextView);
			holder.extraView = (TextView) convertView.findViewById(R.id.extra);	
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			holder.firstButton = (Button) convertView.findViewById(R.id.firstButton);
			holder.container = (LinearLayout)convertView.findViewById(R.id.container);
			holder.secondButton = (Button)convertView.findViewById(R.id.secondButton);
			convertView.setTag(holder);
		}else{
			holder=(CardHolder) convertView.getTag();
		}
		
		OrderData app = orders.get(position);
		
		// default_order_img is shown if the thumbnail request fails.
		ImageListener listener = ImageLoader.getImageListener(holder.pictureView,
				-1, R.drawable.default_order_img);
		// Listeners are created anew on each bind and replace those on a recycled card's buttons,
		// so each button acts on this row's order.
		switch (orderType) {
		case 1:
			if (app.getPaykind()==0) {//如果已经选择到店付款，就显示二维码
				holder.addressView.setText("等待买家到店付款取货");
				holder.secondButton.setVisibility(View.GONE);
				holder.firstButton.setText("查看优妆码");
				// Pay-in-store cards hide the second button and open the service code as a QR
				// dialog.
				holder.firstButton.setOnClickListener(new ServiceCallClickListener(this, app));
			}else{//没有选择到店付款，就显示在线支付
				holder.addressView.setText("等待买家付款");
				holder.secondButton.setVisibility(View.VISIBLE);
				holder.firstButton.setText("付款");
		    	holder.firstButton.setOnClickListener(new PayClickListener(this, app));
		    	// A tap only shows a hint; the long-press listener below sends the cancel request.
		    	holder.secondButton.setOnClickListener(new CancelHintClickListener(this));
		    	holder.secondButton.setOnLongClickListener(new CancelOrderLongClickListener(this, app));
				
			}
			break;
		case 2:
			holder.addressView.setText("等待卖家发货");
			holder.firstButton.setText("查看详情");
	    	holder.firstButton.setOnClickListener(new ViewDetailClickListener(this, app));
			break;
		case 3:
			holder.addressView.setText("卖家已发货");
			holder.firstButton.setText("确认收货");
			holder.firstButton.setOnClickListener(new ConfirmReceiptClickListener(this, app));
			break;
		case 4:
			holder.addressView.setText("等待买家评价");
			holder.firstButton.setText("评价");
			holder.firstButton.setOnClickListener(new AppraiseClickListener2(this, app));
			break;
		default:
			break;
		}
		holder.nameView.setText("订单编号:"+app.getOrderno());

		// Only the first goods entry is shown, so every order needs at least one or get(0) throws.
		holder.ratingView.setText(app.getGoods().get(0).getName());
		holder.distanceView.setText(String.valueOf(app.getGoods().get(0).getSpec()));
		holder.creditView.setText("¥:"+String.valueOf(app.getGoods().get(0).getPrice()+"元"));
		holder.extraView.setText("x"+String.valueOf(app.getGoods().get(0).getQty()));

		// The count uses the first entry's quantity, not a sum over all goods in the order.
		int num = app.getGoods().get(0).getQty();
		double payamt = app.getPayamt();
		double carriageamt = app.getCarriageamt();

		// For quantity 2, payamt 99.0 and carriageamt 10.0 the line reads
		// 共2件商品,含计¥99.0元,(邮费:10.0元); a carriage of exactly 0 ends with (包邮) instead.
		if (carriageamt == 0) {
			holder.priceView.setText("共" + num + "件商品,含计¥" + payamt + "元,(包邮)");
		}else{
			holder.priceView.setText("共" + num + "件商品,含计¥" + payamt + "元,(邮费:" + carriageamt + "元)");

		}
		
		// A recycled card may still have a request for its previous order's picture in the tag;
		// cancelling it keeps that late bitmap out of this card.
		Object previous = holder.pictureView.getTag();
		if (previous instanceof ImageLoader.ImageContainer) {
			((ImageLoader.ImageContainer) previous).cancelRequest();
		}
		// The ImageContainer is kept in the tag so the next bind of this view can cancel it.
		holder.pictureView.setTag(imageLoader.get(app.getGoods().get(0).getPicfile(), listener));
		
		return convertView;
	}
}
