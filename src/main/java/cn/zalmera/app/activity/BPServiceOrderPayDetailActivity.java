/*
 * Shows one beauty-service order from the "orderData" extra. onCreate reads the order first, then
 * finds the views and attaches the refresh and header-icon listeners. It fills the views from the
 * order and its first goods entry, then sets the status text and pay button from boolean intent
 * flags checked in priority order. The header icon opens ServiceImgActivity with the first item's
 * details. The close button and swipe refresh are delegated to helper classes holding this
 * activity, and the Volley queue made in onCreate is stopped in onDestroy.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.util.BitmapCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.toolbox.Volley;

/**美容院服务详情
 * 
 */
public class BPServiceOrderPayDetailActivity extends BaseActivity implements
		View.OnClickListener {

	TextView hintView;
	private TextView orderNoView;
	int countdownHours;
	private String orderNumber;
	private int orderId;
	int countdownSeconds;
	int countdownMinutes;

	private TextView orderTimeView;
	private TextView vendorNameView;
	private TextView clientNameView;
	private TextView clientPhoneView;
	private TextView totalView;
	private TextView ticketView;
	private TextView pointView;
	private TextView freightView;
	private Button payButton;

	private TextView goodsNameView;
	private TextView priceView;
	private TextView quantityView;
	private TextView actualPayView;
	private TextView minuteView;

	private TextView statusView;
	private TextView payKindView;

	private ImageView goodsImage;
	private ImageView closeButton;

	private ImageLoader imageLoader;
	private RequestQueue queue;

	WindowManager windowManager;
	int screenWidth, screenHeight;

	SwipeRefreshLayout refreshLayout;
	
	private TextView reserveTimeView;

	/**
	 * Created during field initialisation with this activity, so the handler exists before
	 * onCreate runs.
	 */
	private Handler handler = new ServiceOrderPayDetailHandler(
			BPServiceOrderPayDetailActivity.this);

	private OrderData order;

	private void bindListeners() {

		// The close behaviour lives in the helper listener, which is given this activity.
		closeButton.setOnClickListener(new ServiceOrderPayDetailCloseListener(
				BPServiceOrderPayDetailActivity.this));

	}

	/**
	 * This finds all views and sets the refresh and header-icon listeners. It
	 * must run before fillOrderInfo, which writes into these views.
	 */
	private void initViews() {

		hintView = (TextView) findViewById(R.id.hintView);
		orderNoView = (TextView) findViewById(R.id.orderno);
		orderTimeView = (TextView) findViewById(R.id.ordertime);
		vendorNameView = (TextView) findViewById(R.id.vendorname);
		clientNameView = (TextView) findViewById(R.id.clientname);
		// This screen looks up the phone view by service_clientphoneno, not by the clientphoneno
		// id used on the product detail screen.
		clientPhoneView = (TextView) findViewById(R.id.service_clientphoneno);
		totalView = (TextView) findViewById(R.id.total);
		ticketView = (TextView) findViewById(R.id.ticket);
		pointView = (TextView) findViewById(R.id.point);
		freightView = (TextView) findViewById(R.id.freight);
		goodsNameView = (TextView) findViewById(R.id.goodsname);
		priceView = (TextView) findViewById(R.id.price);
		reserveTimeView = (TextView) findViewById(R.id.servicetime);
		minuteView = (TextView) findViewById(R.id.minute);
		quantityView = (TextView) findViewById(R.id.quantity);
		statusView = (TextView) findViewById(R.id.orderstatus);
		payKindView = (TextView) findViewById(R.id.paykind);
		goodsImage = (ImageView) findViewById(R.id.goodsimg);
		payButton = (Button) findViewById(R.id.paybutton);
		actualPayView = (TextView) findViewById(R.id.actualpay);
		closeButton = (ImageView) findViewById(R.id.details_close);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.coupon_refresh);
		// The same pink fills all three colour slots, so the spinner stays one colour.
		refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"),
				Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));
		// Unlike the product detail screen, the refresh listener is attached here while the views
		// are being found.
		refreshLayout.setOnRefreshListener(new ServiceOrderPayDetailRefreshListener(BPServiceOrderPayDetailActivity.this));
		findViewById(R.id.iv_right).setOnClickListener(this);

	}

	/**
	 * Needs order to be non-null and its goods list to be non-empty; every get(0) reads the same
	 * first item, and an empty list throws IndexOutOfBoundsException at the first one.
	 */
	private void fillOrderInfo() {
		orderNoView.setText("订单编号 : " + order.getOrderno());
		orderNumber = order.getOrderno();
		orderId = order.getOrderid();
		orderTimeView.setText("下单时间 : " + order.getOrdertime());
		clientNameView.setText(order.getClientname());
		vendorNameView.setText(order.getVendorname());
		clientPhoneView.setText(order.getClientphoneno());
		goodsNameView.setText(order.getGoods().get(0).getName());

		// A paykind of 0 means paying in store; any other value is shown as online payment.
		if (order.getPaykind() == 0) {
			payKindView.setText("支付方式：到店付款");
		} else {
			payKindView.setText("支付方式：在线支付");
		}

		reserveTimeView.setText("预约时间：" + order.getServicetime());
		// The service length has 分钟 appended, so a serviceminute of 60 is shown as "60分钟".
		minuteView.setText(order.getGoods().get(0).getServiceminute() + "分钟");
		quantityView.setText("x" + order.getGoods().get(0).getQty());
		priceView.setText("¥" + order.getGoods().get(0).getPrice() + "元");// 单价
		// Both this total and the actual-payment line show the first item's payamt, so the ticket,
		// point and freight lines do not change either displayed amount.
		totalView.setText("商品总额: " + order.getGoods().get(0).getPayamt() + "元");// 总价
		// The ticket line is only written when a ticket value exists; otherwise the view keeps its
		// existing text.
		if (order.getGoods().get(0).getUseticket() != null) {
			ticketView.setText("-现金券折扣 : "
					+ order.getGoods().get(0).getUseticket());
		}
		pointView.setText("-积分抵扣 : " + order.getGoods().get(0).getUsepoint());
		freightView.setText("+运费 : " + order.getCarriageamt());
		actualPayView
				.setText("实付金额 : " + order.getGoods().get(0).getPayamt() + "元");
		// On a failed load, R.drawable.error is shown; the picture URL is the first item's
		// picfile.
		ImageListener listener = ImageLoader.getImageListener(goodsImage, -1, // default
				R.drawable.error // errorImageResId
		);
		imageLoader.get(order.getGoods().get(0).getPicfile(), listener);
	}

	@Override
	public void onClick(View v) {
		// Only iv_right is handled, so there is no break and no default.
		switch (v.getId()) {
		case R.id.iv_right:
			Intent intent = new Intent(BPServiceOrderPayDetailActivity.this,
					ServiceImgActivity.class);
			// The target screen gets the first item's id, name, price, minutes and picture URL,
			// plus the vendor name, as separate extras rather than the whole order.
			intent.putExtra("serviceid", order.getGoods().get(0).getGoodsid());
			intent.putExtra("name", order.getGoods().get(0).getName());
			intent.putExtra("price", order.getGoods().get(0).getPrice());
			intent.putExtra("serviceminute", order.getGoods().get(0).getServiceminute());
			intent.putExtra("vendorname", order.getVendorname());
			intent.putExtra("picUrl", order.getGoods().get(0).getPicfile());
			startActivity(intent);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_order_pay_details);

		queue = Volley.newRequestQueue(this);
		imageLoader = new ImageLoader(queue, new BitmapCache());

		Intent intent = getIntent();
		// The order is read before initViews and fillOrderInfo because fillOrderInfo dereferences
		// this field; if the extra is absent the field is null and fillOrderInfo throws.
		order = (OrderData) intent.getSerializableExtra("orderData");

		initViews();

		fillOrderInfo();

		// In this else-if chain the first true flag wins. For example, isWaitUse and
		// isServiceComplete both true show 等待买家到店付款使用. When no flag is set, the hint and the
		// button stay as the layout defines them.
		if (intent.getBooleanExtra("isWaitUse", false)) {
			hintView.setVisibility(View.GONE);
			statusView.setText("等待买家到店付款使用");
			payButton.setText("输入优妆码");
			// Only the waiting-for-use state gives payButton a click listener.
			payButton.setOnClickListener(new ServiceOrderPayDetailInputClickListener(BPServiceOrderPayDetailActivity.this));
		} else if (intent.getBooleanExtra("isServiceAppraise", false)) {
			hintView.setVisibility(View.GONE);
			statusView.setText("等待买家评价");
			payButton.setVisibility(View.GONE);
		} else if (intent.getBooleanExtra("isServiceComplete", false)) {
			hintView.setVisibility(View.GONE);
			statusView.setText("交易成功");
			payButton.setVisibility(View.GONE);
		}
		// 确定屏幕宽高
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();

		bindListeners();

	}

	@Override
	protected void onDestroy() {
		// stop() halts the queue's dispatchers; queue is null only if onCreate failed before
		// creating it.
		if (queue != null) {
			queue.stop();
		}
		super.onDestroy();
	}

}
