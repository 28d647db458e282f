/*
 * Shows one product order, passed in through the intent's "orderData" extra, as a detail screen.
 * onCreate builds a Volley queue and image loader, finds the views, and fills them from the
 * order's header fields and its first goods entry. It then changes the status text, hidden rows
 * and pay button according to string flags in the intent. The header icon opens the goods image
 * screen for that first item. The close button, swipe refresh and handler are delegated to helper
 * classes that receive this activity, and the queue created in onCreate is stopped in onDestroy.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.util.BitmapCache;
import cn.zalmera.app.util.LogUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.toolbox.Volley;

/**美容院购买详情
 * 
 */
public class BPOrderPayDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private String serverUrl = "http://203.0.113.10:8080/service/app/appServlet";

	TextView hintView;
	private TextView orderNoView;
	/**
	 * Copied from the order by showOrderData, so the order number and id are kept as fields after
	 * the views are filled.
	 */
	private String orderNumber;
	private int orderId;

	private TextView orderTimeView;
	private TextView vendorNameView;
	private TextView clientNameView;
	private TextView clientPhoneView;
	private TextView totalView;
	private TextView ticketView;
	private TextView pointView;
	private TextView addressView;
	private TextView freightView;
	private Button payButton;

	private TextView goodsNameView;
	private TextView goodsSpecView;
	private TextView priceView;
	private TextView quantityView;
	private TextView actualPayView;

	private TextView statusView;
	private TextView payKindView;

	private ImageView goodsImage;
	private ImageView closeButton;
	private LinearLayout bottomBar;

	/**
	 * The loader sends its image requests through queue and caches the bitmaps in a BitmapCache;
	 * both are created in onCreate before any view is filled.
	 */
	private ImageLoader imageLoader;
	private RequestQueue queue;

	WindowManager windowManager;
	int screenWidth, screenHeight;

	SwipeRefreshLayout refreshLayout;

	private OrderData order;

	private final String tag = "OrderPayDetailActivity";

	int countdownHours, countdownSeconds, countdownMinutes;

	/**
	 * Created during field initialisation with a reference to this activity, so the handler exists
	 * before onCreate runs.
	 */
	Handler handler = new OrderPayDetailHandler(BPOrderPayDetailActivity.this);

	private void bindListeners() {
		
		// The close behaviour lives in the helper listener, which is given this activity.
		closeButton.setOnClickListener(new OrderPayDetailCloseListener(
				BPOrderPayDetailActivity.this));

	}

	/**
	 * This copies the order from the intent into the views. It reads only the
	 * first goods entry, so an order with an empty goods list throws here, and a missing
	 * "orderData" extra throws on the first getter.
	 */
	private void showOrderData() {

		order = (OrderData) getIntent().getSerializableExtra("orderData");
		orderNoView.setText( "订单编号 : " + order.getOrderno() );
		orderNumber = order.getOrderno();
		orderId = order.getOrderid();
		orderTimeView.setText( "下单时间 : " + order.getOrdertime() );
		clientNameView.setText(order.getClientname());
		addressView.setText(order.getClientaddress());
		clientPhoneView.setText(order.getClientphoneno());

		goodsNameView.setText(order.getGoods().get(0).getName());
		goodsSpecView.setText(order.getGoods().get(0).getSpec());

		vendorNameView.setText( order.getVendorname() );
		quantityView.setText( "x" + order.getGoods().get(0).getQty() );
		priceView.setText( "¥" + order.getGoods().get(0).getPrice() + "元");// 单价
		// Both this total and the actual-payment line below show the first item's payamt, so the
		// ticket, point and freight lines do not change either displayed amount.
		totalView.setText( "商品总额: " + order.getGoods().get(0).getPayamt() + "元" );// 总价

		// The ticket line is only written when the first item has a ticket value; otherwise the
		// view keeps the text it already had.
		if (order.getGoods().get(0).getUseticket() != null) {
			ticketView.setText("-现金券折扣 : "
					+ order.getGoods().get(0).getUseticket());
		}
		pointView.setText("-积分抵扣 : " + order.getGoods().get(0).getUsepoint());
		freightView.setText("+运费 : " + order.getCarriageamt());
		actualPayView.setText("实付金额 : " + order.getGoods().get(0).getPayamt() + "元");

		// Any paykind other than 0 is shown as online payment, so 1 and 2 both take the else
		// branch.
		if (order.getPaykind() == 0) {
			payKindView.setText("支付方式：到店付款");
		} else {
			payKindView.setText("支付方式：在线支付");
		}

		// On a failed load the listener puts R.drawable.error into goodsImage; the URL requested
		// is the first item's picfile.
		ImageListener listener = ImageLoader.getImageListener(goodsImage, -1, // default
				R.drawable.error // errorImageResId
		);
		imageLoader.get(order.getGoods().get(0).getPicfile(), listener);

		// This ends the swipe indicator when the method runs during a refresh; on the first load
		// from onCreate nothing is refreshing, so the check does nothing.
		if (refreshLayout.isRefreshing()) {
			refreshLayout.setRefreshing(false);
		}

	}

	/**
	 * What a pull-to-refresh does is decided by the helper listener, which holds this activity.
	 */
	private void setupRefresh() {
		refreshLayout.setOnRefreshListener(new OrderPayDetailRefreshListener(
				BPOrderPayDetailActivity.this));
	}

	/**
	 * Countdown start of 1 hour, 59 minutes and 59 seconds; nothing in this class reads them.
	 */
	private void initDefaults() {
		countdownHours = 1;
		countdownSeconds = 59;
		countdownMinutes = 59;
	}

	/**
	 * Must run before showOrderData, which writes into these views and would otherwise hit
	 * null fields.
	 */
	private void bindViews() {
		hintView = (TextView) findViewById(R.id.hintView);
		orderNoView = (TextView) findViewById(R.id.orderno);
		orderTimeView = (TextView) findViewById(R.id.ordertime);
		vendorNameView = (TextView) findViewById(R.id.vendorname);
		clientNameView = (TextView) findViewById(R.id.clientname);
		clientPhoneView = (TextView) findViewById(R.id.clientphoneno);
		totalView = (TextView) findViewById(R.id.total);
		ticketView = (TextView) findViewById(R.id.ticket);
		pointView = (TextView) findViewById(R.id.point);
		addressView = (TextView) findViewById(R.id.select_address);
		freightView = (TextView) findViewById(R.id.freight);
		goodsNameView = (TextView) findViewById(R.id.goodsname);
		goodsSpecView = (TextView) findViewById(R.id.goodsspec);
		priceView = (TextView) findViewById(R.id.price);
		quantityView = (TextView) findViewById(R.id.quantity);
		statusView = (TextView) findViewById(R.id.orderstatus);
		payKindView = (TextView) findViewById(R.id.paykind);
		goodsImage = (ImageView) findViewById(R.id.goodsimg);
		payButton = (Button) findViewById(R.id.paybutton);
		bottomBar = (LinearLayout) findViewById(R.id.actual_pay_bar);
		actualPayView = (TextView) findViewById(R.id.actualpay);
		closeButton = (ImageView) findViewById(R.id.details_close);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.coupon_refresh);
		// The same pink fills all three colour slots, so the refresh spinner stays one colour.
		refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"),
				Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));
		// This click goes to onClick below, where only this id is handled.
		findViewById(R.id.iv_right).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_right:
			Intent intent = new Intent(BPOrderPayDetailActivity.this,
					GoodsImgActivity.class);
			// The first item's goods id is the only order data passed to GoodsImgActivity.
			int goodsid = order.getGoods().get(0).getGoodsid();
			LogUtil.logValue(goodsid);
			intent.putExtra("goodsid", goodsid);
			// Type_Color is a static field on BaseInfo, so setting it to 0 here changes state
			// shared across the app before the next screen starts.
			BaseInfo.Type_Color = 0;
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay_details);

		// The queue is created before bindViews and showOrderData because showOrderData asks the
		// image loader for the goods picture.
		queue = Volley.newRequestQueue(this);
		imageLoader = new ImageLoader(queue, new BitmapCache());

		bindViews();

		showOrderData();

		Intent intent = getIntent();
		// The three checks are independent ifs, not else-if, so when several flags are "yes" the
		// later block wins. For example, isWaitPay and isappraise both "yes" leave the status as
		// 等待评价 with the pay button hidden.
		if (intent.getStringExtra("isWaitPay") != null
				&& intent.getStringExtra("isWaitPay").equals("yes")) {
			statusView.setText("等待买家到店付款取货");
			hintView.setVisibility(View.GONE);
			ticketView.setVisibility(View.GONE);
			pointView.setVisibility(View.GONE);
			freightView.setVisibility(View.GONE);
			payButton.setText("输入优妆码");
			// Only the waiting-for-payment state gives payButton a click listener; in the success
			// state the button is relabelled but gets no listener here.
			payButton.setOnClickListener(new OrderPayDetailInputClickListener(
					BPOrderPayDetailActivity.this));
		}
		if (intent.getStringExtra("issuccess") != null
				&& intent.getStringExtra("issuccess").equals("yes")) {
			statusView.setText("交易成功");
			hintView.setVisibility(View.GONE);
			hintView.setVisibility(View.GONE);
			ticketView.setVisibility(View.GONE);
			pointView.setVisibility(View.GONE);
			freightView.setVisibility(View.GONE);
			payButton.setText("查看评价");
		}
		if (intent.getStringExtra("isappraise") != null
				&& intent.getStringExtra("isappraise").equals("yes")) {
			statusView.setText("等待评价");
			hintView.setVisibility(View.GONE);
			ticketView.setVisibility(View.GONE);
			pointView.setVisibility(View.GONE);
			freightView.setVisibility(View.GONE);
			payButton.setVisibility(View.GONE);

		}
		// 确定屏幕宽高
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();

		// The refresh and close listeners are attached last, after the views are bound and the
		// order has been shown.
		initDefaults();

		setupRefresh();

		bindListeners();

	}

	@Override
	protected void onDestroy() {
		// queue is null only if onCreate stopped before creating it. stop() halts the queue's
		// cache and network dispatchers.
		if (queue != null) {
			queue.stop();
		}
		super.onDestroy();
	}

}
