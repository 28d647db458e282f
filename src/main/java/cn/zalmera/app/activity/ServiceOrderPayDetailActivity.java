/*
 * Shows the details of one service order, passed in as a serialized OrderData extra, and prepares
 * WeChat Pay and Alipay payment data for it. onCreate binds the views and fills them from the
 * first goods entry. It then uses boolean extras to pick one of five order states, which set the
 * status text, the hint and what the action button does. For WeChat Pay, buildUnifiedOrderXml
 * produces a signed unified-order request body, parseXmlResult turns the XML reply into a map kept
 * in prepayResult, and requestPay fills payRequest from that map and signs it a second time.
 * Click, refresh, countdown and dialog behaviour go to helper listener and thread classes that
 * receive this activity.
 */
package cn.zalmera.app.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.beans.ZhiFuBaoBean;
import cn.zalmera.app.util.BitmapCache;
import cn.zalmera.app.util.RsaUtil;
import cn.zalmera.app.wxapi.Md5Util;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

public class ServiceOrderPayDetailActivity extends BaseActivity implements
		View.OnClickListener {

	WindowManager windowManager;
	int screenHeight;
	int screenWidth;
	String alipayOrderInfo;
	String signedOrderInfo;
	String alipaySign;
	/**
	 * Order id read from orderData in fillOrderData. It is kept apart from orderId, which comes
	 * from the "orderid" intent extra.
	 */
	private int orderIdValue;
	// ------微信支付--start--
	private final String tag = "OrderPayDetailActivity";
	/**
	 * Collects the signing strings and signatures written by signParams and requestPay. It is
	 * created in onCreate, so both throw a NullPointerException if called before that.
	 */
	StringBuffer debugLog;
	/**
	 * Created while the activity is constructed, with this activity as its context; onCreate
	 * registers the app id on it before anything else uses it.
	 */
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	PayReq payRequest;
	/**
	 * Reply of the unified-order call as tag-name to text pairs, as returned by parseXmlResult.
	 * requestPay reads "prepay_id" from it, so it must be set first.
	 */
	Map<String, String> prepayResult;
	private int orderId;
	private String orderNo;
	Handler handler = new ServiceOrderPayDetailHandler2(this);
	// -----end

	private String serverUrl = "http://203.0.113.1:8080/ypmz/app/appServlet";

	private ImageView goodsImage;
	private TextView vendorNameText;
	TextView goodsNameText;
	private TextView priceText;
	TextView qtyText;
	private TextView payWayText;
	TextView realPayText;
	private LinearLayout payServiceLayout;
	private TextView serviceNoText;
	private TextView clientNameText;
	private TextView clientPhoneText;
	private TextView payAmountText;
	private Button actionButton;
	private TextView ticketText;
	private TextView pointText;
	private TextView carriageText;
	TextView orderNoText;
	private TextView orderTimeText;
	private TextView serviceMinuteText;
	private TextView serviceTimeText;

	private TextView statusText;
	TextView hintText;
	private ImageView infoImage;

	OrderData orderData;

	private ImageLoader imageLoader;
	private RequestQueue requestQueue;
	SwipeRefreshLayout refreshLayout;

	int countdownHours;
	int countdownMinutes;
	int countdownSeconds;

	/**
	 * Appends "name=value&" for every pair in list order, then "key=" and the API key, and returns
	 * the uppercase hex MD5 of the platform-default bytes. For appid=a and body=b the hashed text
	 * is "appid=a&body=b&key=…". The list must already be in ascending key order, because list
	 * order is hash order. An empty value still adds "name=&".
	 */
	private String makeSign(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("YOUR_WECHAT_API_KEY"); // 注意:不能hardcode在客户端，建议商户放在后台服务器，
		String appSign = Md5Util.md5Hex(sb.toString().getBytes()).toUpperCase();
		Log.e("orion", appSign);

		return appSign;
	}

	/**
	 * Wraps each pair as <name>value</name> inside a single <xml> root, in list order, with values
	 * inserted exactly as given.
	 */
	private String toXml(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();
		sb.append("<xml>");
		for (int i = 0; i < params.size(); i++) {
			sb.append("<" + params.get(i).getName() + ">");
			sb.append(params.get(i).getValue());
			sb.append("</" + params.get(i).getName() + ">");
		}
		sb.append("</xml>");

		Log.e("orion", sb.toString());
		return sb.toString();
	}

	private void bindListeners() {
		infoImage
				.setOnClickListener(new ServiceOrderPayDetailFinishListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, android.content.Intent data) {
		// Finishes only when the result code is 273 and the request code is 124; any other pair of
		// codes leaves the screen open.
		if (resultCode == 273) {
			if (requestCode == 124) {
				finish();
			}
		}
	}

	/**
	 * Uses the same string and MD5 scheme as makeSign, here for the client-side payment signature.
	 * It also appends the whole signing string, key included, to debugLog, so debugLog must
	 * already exist.
	 */
	private String signParams(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();

		int i = 0;
		for (; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("YOUR_WECHAT_API_KEY");

		this.debugLog.append("sign str\n" + sb.toString() + "\n\n");
		String appSign = Md5Util.md5Hex(sb.toString().getBytes())
				.toUpperCase();
		Log.e("orion", appSign);
		return appSign;
	}

	final void showDialog() {
		// Shown before setContentView because an AlertDialog installs its own layout when first
		// shown, which would replace a content view set earlier.
		AlertDialog dialogBottom = new AlertDialog.Builder(this ).show();
		View userSelfDialog = View
				.inflate(this, R.layout.dialog_paytype, null);
		Window window = dialogBottom.getWindow();
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams params = window.getAttributes();
		// Width keeps 80% of the screen and height keeps 20%: a 1080×1920 screen gives 1080 - 216
		// = 864 by 1920 - 1536 = 384 pixels. screenWidth and screenHeight are zero until onCreate
		// reads the display size.
		params.width = screenWidth - (int) (screenWidth * 0.2);
		params.height = screenHeight - (int) (screenHeight * 0.8);
		window.setAttributes(params);
		dialogBottom.setContentView(userSelfDialog);
		TextView aliPayButton = (TextView) userSelfDialog
				.findViewById(R.id.alipay0);
		TextView WxPayButton = (TextView) userSelfDialog
				.findViewById(R.id.wxpay0);
		aliPayButton
				.setOnClickListener(new ServiceOrderPayDetailAlipayConfirmListener(this, dialogBottom));
		WxPayButton
				.setOnClickListener(new ServiceOrderPayDetailWechatConfirmListener(this, dialogBottom));
	}

	private void bindRefresh() {
		refreshLayout
				.setOnRefreshListener(new ServiceOrderPayDetailRefreshListener2(this));
	}

	/**
	 * Sets the countdown fields to 1 h 59 min 59 s.
	 */
	private void initCountdown() {
		countdownMinutes = 59;
		countdownHours = 1;
		countdownSeconds = 59;
	}

	/**
	 * Each call starts a new countdown thread that is given this activity.
	 */
	private void startCountdown() {
		new ServiceOrderPayDetailCountdownThread(this).start();
	}

	private void bindViews() {
		hintText = (TextView) findViewById(R.id.orderpay0);
		orderNoText = (TextView) findViewById(R.id.orderno0);
		orderTimeText = (TextView) findViewById(R.id.ordertime0);
		vendorNameText = (TextView) findViewById(R.id.vendorname0);
		clientNameText = (TextView) findViewById(R.id.clientname0);
		payServiceLayout = (LinearLayout) findViewById(R.id.servicelayout);
		serviceNoText = (TextView) findViewById(R.id.serviceno0);
		clientPhoneText = (TextView) findViewById(R.id.clientphoneno0);
		payAmountText = (TextView) findViewById(R.id.payamt0);
		ticketText = (TextView) findViewById(R.id.useticket0);
		pointText = (TextView) findViewById(R.id.usepoint0);
		carriageText = (TextView) findViewById(R.id.carriageamt0);
		goodsNameText = (TextView) findViewById(R.id.goodsname0);
		priceText = (TextView) findViewById(R.id.price0);
		serviceTimeText = (TextView) findViewById(R.id.servicetime0);
		serviceMinuteText = (TextView) findViewById(R.id.serviceminute0);
		qtyText = (TextView) findViewById(R.id.qty0);
		statusText = (TextView) findViewById(R.id.status0);
		payWayText = (TextView) findViewById(R.id.paykind0);
		goodsImage = (ImageView) findViewById(R.id.goodsimage0);
		actionButton = (Button) findViewById(R.id.paybutton0);

		realPayText = (TextView) findViewById(R.id.realpay0);

		infoImage = (ImageView) findViewById(R.id.imageinfo0);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshlayout0);
		// The same colour is passed three times, so the refresh spinner keeps one colour as it
		// cycles.
		refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"),
				Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));
		// The activity itself handles clicks on the info text; see onClick.
		findViewById(R.id.infotext0).setOnClickListener(this);
	}

	/**
	 * Copies the order into the views and keeps orderNo and orderIdValue for the payment builders.
	 * Only the first goods entry is read, so orderData must be non-null with a non-empty goods
	 * list, and imageLoader must exist before this runs.
	 */
	private void fillOrderData() {
		orderNoText.setText("订单编号 : " + orderData.getOrderno());
		orderNo = orderData.getOrderno();
		orderIdValue = orderData.getOrderid();
		orderTimeText.setText("下单时间 : " + orderData.getOrdertime());
		clientNameText.setText(orderData.getClientname());
		vendorNameText.setText(orderData.getVendorname());
		clientPhoneText.setText(orderData.getClientphoneno());
		goodsNameText.setText(orderData.getGoods().get(0).getName());

		// Pay kind 0 is in-store payment and shows the service-number block; every other value
		// counts as online payment and leaves that block as laid out.
		if (orderData.getPaykind() == 0) {
			payWayText.setText("支付方式：到店付款");

			payServiceLayout.setVisibility(View.VISIBLE);
			serviceNoText.setText(orderData.getServiceno());

		} else {
			payWayText.setText("支付方式：在线支付");
		}
		serviceTimeText.setText("预约时间：" + orderData.getServicetime());
		serviceMinuteText.setText(orderData.getGoods().get(0).getServiceminute()
				+ "分钟");
		qtyText.setText("x" + orderData.getGoods().get(0).getQty());
		priceText.setText("¥" + orderData.getGoods().get(0).getPrice() + "元");
		payAmountText.setText("商品总额: " + orderData.getGoods().get(0).getPayamt()
				+ "元");
		// The coupon line is set only when a ticket value exists; otherwise it keeps its layout
		// text.
		if (orderData.getGoods().get(0).getUseticket() != null) {
			ticketText.setText("-现金券折扣 : "
					+ orderData.getGoods().get(0).getUseticket());
		}
		pointText.setText("-积分抵扣 : " + orderData.getGoods().get(0).getUsepoint());
		carriageText.setText("+运费 : " + orderData.getCarriageamt());
		// Takes the same goods payamt that the goods-total line shows above.
		realPayText.setText("实付金额 : " + orderData.getGoods().get(0).getPayamt()
				+ "元");

		ImageLoader.ImageListener listener = ImageLoader.getImageListener(
				goodsImage, -1, R.drawable.imgerror);
		imageLoader.get(orderData.getGoods().get(0).getPicfile(), listener);

	}

	/**
	 * Builds the XML body of the unified-order request from fee in whole fen, a fresh nonce, fixed
	 * app and merchant values, the order number and the goods name, and adds a sign over all of
	 * them. Returns null if an encoding step throws.
	 */
	final String buildUnifiedOrderXml() {
		StringBuffer resultSb = new StringBuffer();
		String xmlResult = null;
		// payamt is in yuan, so one fen is 0.01. An amount of 1.15 gives 114.99999999999999 here,
		// which rounds to "115".
		double amount = orderData.getGoods().get(0).getPayamt() * 100.0;
		// round to whole fen so that e.g. 19.9 does not become 1989
		String fee = String.valueOf((int) Math.round(amount));
		try {
			String nonceStr = generateNonceStr();
			resultSb.append("</xml>");

			List<NameValuePair> params = new LinkedList<NameValuePair>();
			// Keys are added in ascending ASCII order because makeSign hashes the list in the
			// order given, so any new parameter must go into its sorted place.
			params.add(new BasicNameValuePair("appid", "YOUR_WECHAT_APP_ID"));
			// Encodes with the platform default and decodes as UTF-8. On Android the default is
			// UTF-8, so the goods name comes out unchanged.
			params.add(new BasicNameValuePair("body", new String(goodsNameText
					.getText().toString().getBytes(), "UTF-8")));
			params.add(new BasicNameValuePair("mch_id", "YOUR_WECHAT_MCH_ID"));
			params.add(new BasicNameValuePair("nonce_str", nonceStr));
			params.add(new BasicNameValuePair("notify_url",
					"http://203.0.113.1:8080/ypmz/app/tencent/notifyUrlServlet.do"));
			params.add(new BasicNameValuePair("out_trade_no", orderNo));
			params.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
			params.add(new BasicNameValuePair("total_fee", fee));
			params.add(new BasicNameValuePair("trade_type", "APP"));

			String sign = makeSign(params);
			// The sign is added after signing, so it is not part of its own hash.
			params.add(new BasicNameValuePair("sign", sign));
			String xmlstring = toXml(params);
			// Reinterprets the default-charset bytes as ISO-8859-1, one char per byte, so a
			// multibyte goods name becomes several chars. Writing the string back out as
			// ISO-8859-1 restores the original bytes.
			xmlResult = new String(xmlstring.toString().getBytes(), "ISO8859-1");
			return xmlResult;

		} catch (Exception e) {
			Log.e("=====err",
					"genProductArgs fail, ex = " + e.getMessage());
			return null;
		}

	}

	/**
	 * MD5 hex of a random integer from 0 to 9999, so there are at most 10,000 distinct
	 * 32-character nonces.
	 */
	private String generateNonceStr() {
		Random random = new Random();
		return Md5Util.md5Hex(String
				.valueOf(random.nextInt(10000)).getBytes());
	}

	/**
	 * Fills payRequest for the WeChat client from the prepay_id in prepayResult, so
	 * parseXmlResult's map must be stored there first; if the key is missing, prepayId is null. It
	 * uses a new nonce and the current Unix time in seconds. It signs the six fields in ascending
	 * key order: appid, noncestr, package, partnerid, prepayid, timestamp.
	 */
	final void requestPay() {
		payRequest.appId = "YOUR_WECHAT_APP_ID";
		payRequest.partnerId = "YOUR_WECHAT_MCH_ID";
		payRequest.prepayId = prepayResult.get("prepay_id");
		payRequest.packageValue = "Sign=WXPay";
		payRequest.nonceStr = generateNonceStr();
		payRequest.timeStamp = String.valueOf(currentTimestamp());

		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", payRequest.appId));
		signParams.add(new BasicNameValuePair("noncestr", payRequest.nonceStr));
		signParams.add(new BasicNameValuePair("package",
				payRequest.packageValue));
		signParams.add(new BasicNameValuePair("partnerid",
				payRequest.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", payRequest.prepayId));
		signParams
				.add(new BasicNameValuePair("timestamp", payRequest.timeStamp));
		payRequest.sign = signParams(signParams);
		debugLog.append("sign\n" + payRequest.sign + "\n\n");
		Log.e("orion", signParams.toString());
	}

	private long currentTimestamp() {
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * Returns the sign_type pair in the same quoted key="value" form that buildAlipayOrderInfo
	 * uses.
	 */
	public String getSignType() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * Signs content with the RSA private key from ZhiFuBaoBean through RsaUtil.
	 */
	public String rsaSign(String content) {
		return RsaUtil.signWithRsa(content,
				ZhiFuBaoBean.getRSA_PRIVATE());
	}

	/**
	 * Builds the Alipay order string as key="value" pairs joined by "&", with orderNo as the trade
	 * number and the price text passed through as given.
	 */
	public String buildAlipayOrderInfo(String goodsName, String description,
			String price) {
		String orderInfo = "partner=" + "\""
				+ ZhiFuBaoBean.getPARTNER() + "\"";
		orderInfo += "&seller_id=" + "\""
				+ ZhiFuBaoBean.getSELLER() + "\"";
		orderInfo += "&out_trade_no=" + "\"" + orderNo + "\"";
		orderInfo += "&subject=" + "\"" + goodsName + "\"";
		orderInfo += "&body=" + "\"" + description + "\"";
		orderInfo += "&total_fee=" + "\"" + price + "\"";
		orderInfo += "&notify_url="
				+ "\""
				+ "http://203.0.113.1:8080/ypmz/app/alipay/notifyUrlServlet.do"
				+ "\"";
		orderInfo += "&service=\"mobile.securitypay.pay\"";
		orderInfo += "&payment_type=" + "\"" + "1" + "\"";
		orderInfo += "&_input_charset=\"utf-8\"";
		orderInfo += "&it_b_pay=\"30m\"";
		orderInfo += "&return_url=\"m.alipay.com\"";
		return orderInfo;
	}

	/**
	 * Maps each element under the root to its text, keyed by tag name:
	 * "<xml><return_code>SUCCESS</return_code></xml>" yields {return_code=SUCCESS}. A repeated tag
	 * keeps its last value. Any parse error, including an element nested inside another, is logged
	 * and the method returns null.
	 */
	public Map<String, String> parseXmlResult(String xml) {
		try {
			Map<String, String> xmlMap = new HashMap<String, String>();
			XmlPullParser pullParser = Xml.newPullParser();

			pullParser.setInput(new StringReader(xml));

			int eventType = pullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// Read before the switch; getName is null for non-tag events, which the switch
				// ignores.
				String nodeName = pullParser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (!"xml".equals(nodeName)) {
						// nextText moves the parser to the matching end tag, so the next() below
						// continues with the following sibling.
						xmlMap.put(nodeName, pullParser.nextText());
					}
					break;
				}
				eventType = pullParser.next();
			}
			return xmlMap;
		} catch (Exception e) {
			Log.e("orion", e.toString());
		}
		return null;
	}

	/**
	 * Only the info text is handled. It opens ServiceImgActivity with the first goods entry's id,
	 * name, price, minutes and picture, plus the vendor name.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.infotext0:
			Intent intent = new Intent(this, ServiceImgActivity.class);
			intent.putExtra("serviceid", orderData.getGoods().get(0).getGoodsid());
			intent.putExtra("name", orderData.getGoods().get(0).getName());
			intent.putExtra("price", orderData.getGoods().get(0).getPrice());
			intent.putExtra("serviceminute", orderData.getGoods().get(0).getServiceminute());
			intent.putExtra("vendorname", orderData.getVendorname());
			intent.putExtra("picUrl", orderData.getGoods().get(0).getPicfile());
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	/**
	 * Order matters here: the request queue and image loader must exist before fillOrderData loads
	 * the goods picture, and the views must be bound before it fills them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_servicereserve_pay);

		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		payRequest = new PayReq();
		debugLog = new StringBuffer();

		requestQueue = Volley.newRequestQueue(this);
		imageLoader = new ImageLoader(requestQueue, new BitmapCache());
		bindViews();

		Intent intent = getIntent();
		// The order must be present as a Serializable extra, because fillOrderData dereferences
		// it.
		orderData = (OrderData) intent.getSerializableExtra("orderData");
		fillOrderData();

		// The boolean extras are checked in this order and the first true one wins. Each branch
		// reads "orderid", using -1 when it is absent. If none is true, orderId stays 0 and the
		// button keeps its layout text with no listener set here.
		if (intent.getBooleanExtra("iswaitpayonline", false)) {// 待支付
			statusText.setText("等待买家付款");
			hintText.setVisibility(View.VISIBLE);
			startCountdown();

			orderId = intent.getIntExtra("orderid", -1);
			actionButton.setOnClickListener(new ServiceOrderPayDetailActionListener(this));
		} else if (intent.getBooleanExtra("isWaitUse", false)) {// 待使用
			orderId = intent.getIntExtra("orderid", -1);
			hintText.setVisibility(View.GONE);
			statusText.setText("等待买家使用");
			actionButton.setText("立即使用");
			actionButton
					.setOnClickListener(new ServiceOrderPayDetailCopyServiceNoListener(this));
		} else if (intent.getBooleanExtra("isWaitAppraise", false)) {// 待评论
			orderId = intent.getIntExtra("orderid", -1);
			hintText.setVisibility(View.GONE);
			payServiceLayout.setVisibility(View.GONE);
			statusText.setText("等待买家评价");
			actionButton.setText("评价");
			actionButton
					.setOnClickListener(new ServiceOrderPayDetailAppraiseListener(this));
		} else if (intent.getBooleanExtra("isServiceComplete", false)) {// 交易成功
			statusText.setText("交易成功");
			hintText.setVisibility(View.GONE);
			orderId = intent.getIntExtra("orderid", -1);
			actionButton.setVisibility(View.GONE);
			ticketText.setVisibility(View.GONE);
			pointText.setVisibility(View.GONE);
			carriageText.setVisibility(View.GONE);
			payServiceLayout.setVisibility(View.GONE);
		} else if (intent.getBooleanExtra("isServiceShopPay", false)) {// 待到店付款
			statusText.setText("等待买家到店付款使用");
			hintText.setVisibility(View.GONE);
			orderId = intent.getIntExtra("orderid", -1);
			actionButton.setVisibility(View.GONE);
			ticketText.setVisibility(View.GONE);
			pointText.setVisibility(View.GONE);
			carriageText.setVisibility(View.GONE);
		}
		Log.i("----", "servicedetail orderid==" + orderId);

		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Display size in pixels, used by showDialog to size its dialog.
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		initCountdown();

		bindRefresh();
		bindListeners();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// Stops the Volley queue so queued image requests are no longer dispatched once the
		// activity is destroyed.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}

}
