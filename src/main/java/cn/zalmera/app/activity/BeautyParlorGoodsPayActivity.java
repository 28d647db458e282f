/*
 * Lets a member buy a product from a shop: it shows the item passed in the launching Intent, lets
 * the user change the quantity and pick one of three payment options, then checks name and phone
 * and posts an order request. onCreate must run readIntentExtras, bindViews, showGoodsInfo and
 * setListeners in that order, because each step reads fields the one before fills. Unit price
 * times quantity gives totalPrice. That value feeds the Alipay order string as formatted yuan and
 * the WeChat Pay arguments as whole fen. The WeChat path shares the MD5 signing helpers, the XML
 * builder and the XML parser, and payment outcomes lead to ServiceOrderSuccessPaymentActivity.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.ZhiFuBaoBean;
import cn.zalmera.app.net.RequestBuilder;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.Base64Util;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.PayResult;
import cn.zalmera.app.util.RsaUtil;
import cn.zalmera.app.wxapi.Md5Util;

import com.android.volley.toolbox.ImageRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

/**
 * 美容院商品支付页面
 */
public class BeautyParlorGoodsPayActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
	private Context activityContext = this;
	/**
	 * 图片
	 */
	ImageView shopImage;
	/** 商家名称 */
	private TextView shopNameView;
	/** 商品名称 */
	private TextView goodsNameView;
	/** 商品单价 */
	private TextView unitPriceView;
	/** 规格弹窗 */
	private RelativeLayout popupLayout;
	/** 展开产品 */
	private TextView showPopupButton;
	/** 产品数量 */
	private TextView quantityView;
	/** 总金额 */
	private TextView totalPriceView;
	/** 共?件,总金额 */
	private TextView countLabel;
	/** 减 */
	private ImageView minusImage;
	/** 加 */
	private ImageView plusImage;
	/** 购买数量 */
	private TextView buyCountView;
	/** 收起 */
	private TextView hidePopupButton;
	/** 规格 */
	private TextView sizeView;
	/** 姓名 */
	private EditText nameEdit;
	/** 电话 */
	private EditText phoneEdit;
	/** 备注 */
	private EditText remarkEdit;
	/** "立即支付"按钮 */
	private Button payButton;
	/** 立即支付是否可用状态 */
	private boolean payEnabled = true;
	/** title背景 */
	private RelativeLayout titleBar;
	/** 选项1 */
	private View option1View;
	/** 选项2 */
	private View option2View;
	/** 选项3 */
	private View option3View;
	/** 选项1勾选 */
	private ImageView option1Check;
	/** 选项2勾选 */
	private ImageView option2Check;
	/** 选项3勾选 */
	private ImageView option3Check;
	/** 回退按钮 */
	private ImageView backButton;
	/** 购买数量 */
	private int buyCount;
	/** 规格 */
	private String size;
	/** serviceid */
	private int goodsId;
	/** 商品名称 */
	private String goodsName;
	/** 服务单价 */
	private double unitPrice;
	/** 服务时长 */
	private String serviceMinute;
	/** 服务店铺名称 */
	private String shopName;
	/** 图片地址 */
	private String picUrl;
	/** 用户id*/
	private int memberId;
	/** 门店id */
	private int vendorId;
	/**总价 */
	private double totalPrice;
	/**选项3是否选中*/
	boolean option3Selected = true;
	/**提交订单前是否重置订单参数*/
	private boolean useDefaultOrderParams = true;
	/**预约人姓名*/
	private String contactName;
	/**预约人电话*/
	private String contactPhone;
	/**客户地址 clientaddress*/
	private String clientAddress = "";
	/** 备注*/
	private String messageText = "";
	/** 广告浏览记录id*/
	private int advertId;
	/**订单类型*/
	private int orderType;
	/**付款类型*/
	private int payKind;
	/**预约时间*/
	private String serviceTime;
	/**是否使用积分*/
	private int usePoint;
	/**优惠券id*/
	private int ticketId;
	
	/**
	 * Shop latitude, longitude and address come from the Intent; lat and lng default to 0 when
	 * absent, and all three are passed on by goToPaySuccess.
	 */
	private double shopLat;
	
	private double shopLng;
	
	private String shopAddress;
	// /////////////////////////////////
	// 微信参数
	// /////////////////////////////////
	boolean option1Selected;

	/**
	 * clearOptionSelection resets all three selection flags before each option click sets one, so
	 * at most one is true after a click; option1 or option2 makes validateAndPay send payKind 1,
	 * anything else sends 0.
	 */
	boolean option2Selected;
	
	/**
	 * Created at field initialisation with this activity as context; onCreate registers the app id
	 * on it before anything else runs.
	 */
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(BeautyParlorGoodsPayActivity.this, null);
	
	/**
	 * Created in onCreate and filled field by field in prepareWxPay, so prepareWxPay must not run
	 * before onCreate.
	 */
	PayReq payReq;
	
	/** 商户订单号*/
	String outTradeNo;
	/**服务流水号*/
	String serviceNo;
	/**总金额（以分为单位）*/
	private String totalFee;
	
	/**
	 * Created in onCreate; signRequestLogged and prepareWxPay append the signing input and the
	 * resulting signature to it, so both need onCreate to have run.
	 */
	StringBuffer signLog;
	// ////////////////////////////
	// 支付宝参数
	// ////////////////////////////
	/** 支付价格 */
	String payAmount;
	/** 订单id */
	String orderId;
	/** key为字符串、value为url成功返回的参数 */
	Map<String, String> wxPrepayResult;
	
	/**
	 * Full signed Alipay order text: the order fields, then the URL-encoded sign, then sign_type.
	 * payWithAlipay sets it before starting the AlipayTask thread.
	 */
	String alipayPayload;
	
	private String alipayOrderInfo;
	
	/**
	 * Holds the raw RSA signature first, then its URL-encoded form once encoding succeeds.
	 */
	private String encodedSign;

	/** 生成签名 */
	@SuppressWarnings("unused")
	private String signRequest(List<NameValuePair> requestList) {
		// 签名步骤一：拼接参数
		StringBuilder strBuilder = new StringBuilder();
		// Builds name=value& pairs in list order with no sorting, so the signature depends on
		// callers adding parameters in the order the receiver expects; genWxPayArgs adds them
		// alphabetically.
		for (int i = 0; i < requestList.size(); i++) {
			strBuilder.append(requestList.get(i).getName()).append('=')
					.append(requestList.get(i).getValue()).append('&');
		}
		// The key goes last with no trailing &, for example "appid=a&body=b&key=..."; the MD5 hex
		// of these default-charset bytes is then upper-cased.
		strBuilder.append("key=").append("YOUR_WXPAY_API_KEY");
		// 签名步骤二：MD5加密
		String sign = Md5Util.md5Hex(strBuilder.toString()
				.getBytes()).toUpperCase();
		Log.e("orion", sign);
		return sign;
	}

	/**
	 * 支付处理
	 */
	void handlePayResult(Message msg) {
		// PayResult is built from the raw result string in msg.obj; only its resultStatus decides
		// the branch below.
		@SuppressWarnings("unchecked")
		PayResult payResult = new PayResult((String) msg.obj);
		payResult.getResult();
		String resultStatus = payResult.getResultStatus();
		// Only status "9000" counts as success here. This success intent carries price, names,
		// count and order numbers but not the isBeautyGoodsPay flag or the shop location that
		// goToPaySuccess adds.
		if (TextUtils.equals(resultStatus, "9000")) {
			Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(BeautyParlorGoodsPayActivity.this, ServiceOrderSuccessPaymentActivity.class);
			intent.putExtra("price", payAmount);
			intent.putExtra("servicename", goodsName);
			intent.putExtra("shopName", shopName);
			intent.putExtra("buyCount", buyCount);
			intent.putExtra("Ordernumber", outTradeNo);
			intent.putExtra("serviceno", serviceNo);
			Log.i("----", "service---->getdata---price" + unitPrice + "servicename" + goodsName + "shopName" + shopName + "Ordernumber" + outTradeNo + "buyCount" + buyCount + "serviceno" + serviceNo);
			startActivity(intent);
			finish();
		} else {
			// 判断resultStatus 为非"9000"则代表可能支付失败
			// "8000"代表支付结果还在等待确认
			if (TextUtils.equals(resultStatus, "8000")) {
				Toast.makeText(this, "支付结果确认中", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "支付取消或错误" + resultStatus, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/** 将参数列表转为xml */
	@SuppressWarnings("unused")
	private String toXmlString(List<NameValuePair> xmlList) {
		// 将参数字符串格式改为xml格式
		StringBuilder strBuilder = new StringBuilder();
		// Wraps each pair as <name>value</name> inside one <xml> root, in list order, with names
		// and values inserted as they are.
		strBuilder.append("<xml>");
		for (int i = 0; i < xmlList.size(); i++) {
			strBuilder.append("<" + xmlList.get(i).getName() + ">");
			strBuilder.append(xmlList.get(i).getValue());
			strBuilder.append("</" + xmlList.get(i).getName() + ">");
		}
		strBuilder.append("</xml>");
		Log.e("orion", strBuilder.toString());
		return strBuilder.toString();
	}

	/** 调用签名 */
	private String signRequestLogged(List<NameValuePair> requestList) {
		// 签名步骤一：拼接参数
		StringBuilder strBuilder = new StringBuilder();
		// Same concatenation and MD5 as signRequest, but the pre-hash string is also recorded in
		// signLog, which is null until onCreate creates it.
		for (int i = 0; i < requestList.size(); i++) {
			strBuilder.append(requestList.get(i).getName()).append('=').append(requestList.get(i).getValue())
					.append('&');
		}
		strBuilder.append("key=").append("YOUR_WXPAY_API_KEY");
		signLog.append("sign str\n" + strBuilder.toString() + "\n\n");
		// 签名步骤二：MD5加密
		String sign = Md5Util.md5Hex(strBuilder.toString().getBytes()).toUpperCase();
		Log.e("orion", sign);
		return sign;
	}

	/** 接受上个页面传递的数据并赋值 */
	private void readIntentExtras() { // 获取Intent
		// "number" and "price" are read as strings and parsed, so a missing or non-numeric value
		// throws here and onCreate fails; the int and double extras default to 0 instead.
		Intent intent = getIntent();
		// 获取数据，并放在相应的变量中
		buyCount = Integer.parseInt(intent.getStringExtra("number"));
		goodsId = intent.getIntExtra("goodsid", 0);
		size = intent.getStringExtra("size");
		goodsName = intent.getStringExtra("name");
		serviceMinute = intent.getStringExtra("serviceminute");
		unitPrice = Double.parseDouble(intent.getStringExtra("price"));
		vendorId = intent.getIntExtra("vendorid", 0);
		picUrl = intent.getStringExtra("picurl");
		shopName = intent.getStringExtra("shopName");
		
		shopLat = intent.getDoubleExtra("lat", 0);
		shopLng = intent.getDoubleExtra("lng", 0);
		shopAddress = intent.getStringExtra("address");
		LogUtil.info("getData----->Ovendorid==" + vendorId + "shopName==" + shopName + "buyCount==" + buyCount + "serviceid==" + goodsId + "size==" + size + "name==" + goodsName + "serviceminute==" + serviceMinute + "price==" + unitPrice);
		// The member id is copied from BaseInfo once, when the screen is created; later changes to
		// BaseInfo.Omemberid are not seen by commitOrder.
		memberId = BaseInfo.Omemberid;
	}

	/** 找控件 */
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.servicepayment_back);
		payButton = (Button) findViewById(R.id.pay_button);

		phoneEdit = (EditText) findViewById(R.id.phoneEdit);
		nameEdit = (EditText) findViewById(R.id.nameEdit);
		remarkEdit = (EditText) findViewById(R.id.editText1);

		shopImage = (ImageView) findViewById(R.id.servicepayment_companyimage);
		shopNameView = (TextView) findViewById(R.id.servicepyment_companyname);
		goodsNameView = (TextView) findViewById(R.id.servicepayment_servicename);
		unitPriceView = (TextView) findViewById(R.id.servicepayment_serviceprice);
		showPopupButton = (TextView) findViewById(R.id.show_popup_button);
		quantityView = (TextView) findViewById(R.id.price);
		totalPriceView = (TextView) findViewById(R.id.totalprice);
		countLabel = (TextView) findViewById(R.id.count);

		minusImage = (ImageView) findViewById(R.id.minus_img);
		plusImage = (ImageView) findViewById(R.id.plus_img);
		buyCountView = (TextView) findViewById(R.id.count_tv);

		popupLayout = (RelativeLayout) findViewById(R.id.popup_layout);
		hidePopupButton = (TextView) findViewById(R.id.hide_popup_button);
		sizeView = (TextView) findViewById(R.id.size_tv);
		titleBar = (RelativeLayout) findViewById(R.id.rl3);
		// When Type_Color is 1, the title bar and the three price texts all switch to the same
		// pink; otherwise the layout colours stay.
		if (BaseInfo.Type_Color == 1) {
			titleBar.setBackgroundColor(Color.parseColor("#c13c9d"));
			unitPriceView.setTextColor(Color.parseColor("#c13c9d"));// 单价字体设置粉色
			quantityView.setTextColor(Color.parseColor("#c13c9d"));// 数量字体设置粉色
			totalPriceView.setTextColor(Color.parseColor("#c13c9d"));// 总价设置粉色
		}

		// The three clickable option rows and their check icons; onClick keys on these same ids
		// (rl7, rl9, rl11) to pick an option.
		option1View = findViewById(R.id.rl7);
		option2View = findViewById(R.id.rl9);
		option3View = findViewById(R.id.rl11);
		option1Check = (ImageView) findViewById(R.id.check1);
		option2Check = (ImageView) findViewById(R.id.check2);
		option3Check = (ImageView) findViewById(R.id.check3);
	}

	/** 显示数据 */
	private void showGoodsInfo() {
		shopNameView.setText(shopName);
		goodsNameView.setText(goodsName);
		unitPriceView.setText("￥" + unitPrice);
		quantityView.setText("x" + buyCount);
		// For example, a unit price of 25.5 and buyCount 2 give totalPrice 51.0, shown as "￥51.0";
		// refreshQuantity repeats this after every quantity change.
		totalPrice = unitPrice * buyCount;
		totalPriceView.setText("￥" + totalPrice);
		countLabel.setText("共" + buyCount + "件" + ",总金额");
		sizeView.setText(size);
		// 图片加载请求
		loadGoodsImage();
	}

	private void setListeners() {
		backButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		showPopupButton.setOnClickListener(this);
		minusImage.setOnClickListener(this);
		plusImage.setOnClickListener(this);
		hidePopupButton.setOnClickListener(this);
		nameEdit.addTextChangedListener(this);
		phoneEdit.addTextChangedListener(this);
		option1View.setOnClickListener(this);
		option2View.setOnClickListener(this);
		option3View.setOnClickListener(this);
	}
	
	/** 加载图片 */
	private void loadGoodsImage() {
		// Asks Volley to scale the picture to at most 200x200 in RGB_565; both listeners are given
		// this activity, and the queue is started again after each add.
		ImageRequest request = new ImageRequest(picUrl, new GoodsImageListener(this), 200, 200, Bitmap.Config.RGB_565,
				new GoodsErrorListener(this));
		// 将请求加入队列里
		MyApplication.getRequestQueue().add(request);
		// 开始
		MyApplication.getRequestQueue().start();
	}

	/** 改变立即预约button状态 */
	private void updatePayButton() {
		// Pay stays disabled until an option has been picked (payEnabled) and both name and phone
		// are non-empty; the text colours change with the button state.
		if (!payEnabled || TextUtils.isEmpty(nameEdit.getText()) || TextUtils.isEmpty(phoneEdit.getText())) {
			payButton.setEnabled(false);
			payButton.setBackgroundResource(R.drawable.add_newressess_background_shape);
			nameEdit.setTextColor(getResources().getColor(R.color.add_address_editText_color));
			phoneEdit.setTextColor(getResources().getColor(R.color.add_address_editText_color));
		} else {
			payButton.setEnabled(true);
			payButton.setBackgroundResource(R.drawable.add_address_background_shape);
			nameEdit.setTextColor(getResources().getColor(R.color.message_editText_color));
			phoneEdit.setTextColor(getResources().getColor(R.color.message_editText_color));
		}
	}

	/** 刷新数量总计等 */
	private void refreshQuantity() {
		// Clamps the quantity at 1: pressing minus at 1 makes buyCount 0, which shows the toast
		// and resets it to 1 before the labels and total are redrawn.
		if (buyCount < 1) { // 购买个数小于1时重置为1
			Toast.makeText(BeautyParlorGoodsPayActivity.this, "购买数量不能小于1", Toast.LENGTH_SHORT).show(); // 提示用户购买数量不能小于1
			buyCount = 1;
		}
		buyCountView.setText("" + buyCount);
		quantityView.setText("x" + buyCount); // 显示个数
		countLabel.setText("共" + buyCount + "件" + ",总金额"); // 显示总数
		totalPrice = unitPrice * buyCount; // 总价等于单价乘以总个数
		totalPriceView.setText("￥" + totalPrice);// 显示总价

	}
	
	/**
	 * 校验名字电话，通过后提交订单
	 * @return 校验未通过时返回true
	 */
	private boolean validateAndPay(){
		if (!(nameEdit.getText().toString().matches("^[A-Za-z\\u4e00-\\u9fa5]+$"))) {
			Toast.makeText(this, "姓名只能由中英文组成，请重新输入", Toast.LENGTH_SHORT).show();
		}else if (nameEdit.getText().toString().length() > 15) {
			Toast.makeText(this, "姓名最多只能输入15个汉字，请重新输入", Toast.LENGTH_SHORT).show();
		}else if (!(phoneEdit.getText().toString().trim().matches("^1[3|4|5|7|8][0-9]\\d{8}$"))) {
			Toast.makeText(this, "电话号码格式不对，请重新输入", Toast.LENGTH_SHORT).show();
		}else{
			contactName = nameEdit.getText().toString().trim();
			contactPhone = phoneEdit.getText().toString().trim();
			// Both values are trimmed again before the empty test; that test runs only after the
			// regex checks have passed.
			if (!(TextUtils.isEmpty(contactName) || TextUtils.isEmpty(contactPhone))) {
				// ////////////////////
				// 发送预约请求
				// ////////////////////
				if (useDefaultOrderParams) {
					advertId = 0;
					orderType = 0;
					
					if (option1Selected || option2Selected) {
						payKind = 1;
					}else{
						payKind = 0;
					}
					serviceTime = "";
					messageText = remarkEdit.getText().toString().trim();
					usePoint = 0;
					ticketId = 0;
				} 
				// memberId comes from readIntentExtras, and clientAddress is still its initial
				// empty string unless set elsewhere.
				commitOrder(advertId, orderType, memberId, vendorId, payKind, serviceTime, contactName, contactPhone, clientAddress, messageText, goodsId, buyCount, usePoint, ticketId);
				// False means the order request was sent; onClick treats true as "stop here".
				return false;
			} else {
				Toast.makeText(this, "预约人和联系方式不能为空哦", Toast.LENGTH_SHORT).show();
			}
		}
		// Reached on every failed check, after the matching toast has been shown.
		return true;
	}
	
	/** 支付宝支付 */
	final void payWithAlipay() {
		// Locale.US keeps a dot as the decimal separator; for example a totalPrice of 51.0 becomes
		// "51.00", which is used both in the body text and as total_fee.
		String totalPriceText = String.format(Locale.US, "%.2f", totalPrice);
		alipayOrderInfo = buildAlipayOrder(goodsName, "共" + buyCount + "件" + ",总金额:" + "¥" + totalPriceText, totalPriceText);
		// 对订单做RSA签名
		String sign = rsaSign(alipayOrderInfo);
		encodedSign = sign;
		// If UTF-8 encoding throws, encodedSign keeps the raw signature and the payload is built
		// with it unencoded.
		try {
			// 仅需对sign做URL编码
			encodedSign = URLEncoder.encode(encodedSign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// 完整的符合支付宝参数规范的订单信息
		alipayPayload = alipayOrderInfo + "&sign=\"" + encodedSign + "\"&" + getSignType();
		// AlipayTask is given this activity and runs on its own thread, so alipayPayload must be
		// fully built before start().
		Runnable payRunnable = new AlipayTask(this);
		// 在新线程中调用支付
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	/** 跳转支付结果界面 */
	final void goToPaySuccess() {
		// Unlike the success branch of handlePayResult, this intent also marks the order as a
		// beauty goods payment and passes the shop location and address.
		Intent intent = new Intent(BeautyParlorGoodsPayActivity.this, ServiceOrderSuccessPaymentActivity.class);
		intent.putExtra("isBeautyGoodsPay", true);
		intent.putExtra("price", payAmount);
		intent.putExtra("servicename", goodsName);
		intent.putExtra("shopName", shopName);
		intent.putExtra("buyCount", buyCount);
		intent.putExtra("Ordernumber", outTradeNo);
		intent.putExtra("serviceno", serviceNo);
		intent.putExtra("lat", shopLat);
		intent.putExtra("lng", shopLng);
		intent.putExtra("address", shopAddress);
		Log.i("----", "service---->getdata---price" + unitPrice + "servicename" + goodsName + "shopName" + shopName
				+ "Ordernumber" + outTradeNo + "buyCount" + buyCount + "serviceno" + serviceNo);
		startActivity(intent);
		finish();
	}
	
	final void prepareWxPay() {
		payReq.appId = "YOUR_WECHAT_APP_ID";
		payReq.partnerId = "YOUR_WXPAY_MCH_ID";
		// prepay_id is read from wxPrepayResult, so that map must be filled before this runs; a
		// null map throws here.
		payReq.prepayId = wxPrepayResult.get("prepay_id");
		payReq.packageValue = "Sign=WXPay";
		payReq.nonceStr = genNonceStr();
		payReq.timeStamp = String.valueOf(genTimestamp());

		// The parameters are listed in ascending name order because signRequestLogged signs them
		// in list order.
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", payReq.appId));
		signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
		signParams.add(new BasicNameValuePair("package", payReq.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));
		// The signature is computed from the six values above, so payReq must not be changed after
		// this line.
		payReq.sign = signRequestLogged(signParams);
		signLog.append("sign\n" + payReq.sign + "\n\n");
		Log.e("orion", signParams.toString());
	}
	
	final String genWxPayArgs() {
		StringBuffer sb = new StringBuffer();
		// Stays null if anything throws, and the method then returns null.
		String packageSign = null;
		try {
			String nonceStr = genNonceStr();
			sb.append("</xml>");

			List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
			packageParams.add(new BasicNameValuePair("appid", "YOUR_WECHAT_APP_ID"));
			// The goods name is turned into bytes in the default charset and decoded as UTF-8,
			// which leaves it unchanged when the default charset is UTF-8.
			packageParams.add(new BasicNameValuePair("body", new String(goodsName.getBytes(), "UTF-8")));
			packageParams.add(new BasicNameValuePair("mch_id", "YOUR_WXPAY_MCH_ID"));
			packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));
			packageParams.add(new BasicNameValuePair("notify_url", "http://203.0.113.10:8080/shop/app/tencent/notifyUrlServlet.do"));
			packageParams.add(new BasicNameValuePair("out_trade_no", outTradeNo));
			packageParams.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
			// Converts yuan to whole fen with rounding rather than truncation; for example 19.99 *
			// 100 is 1998.9999999999998 in double, which rounds to "1999" instead of dropping to
			// 1998.
			totalFee = String.valueOf((int) Math.round(totalPrice * 100));
			packageParams.add(new BasicNameValuePair("total_fee", totalFee));
			packageParams.add(new BasicNameValuePair("trade_type", "APP"));

			// The sign covers every parameter added so far and is appended after them, so it is
			// not part of its own input.
			String sign = signRequest(packageParams);
			packageParams.add(new BasicNameValuePair("sign", sign));

			String xmlstring = toXmlString(packageParams);
			// Re-decodes the XML's default-charset bytes as ISO8859-1, so each byte becomes one
			// char.
			packageSign = new String(xmlstring.toString().getBytes(), "ISO8859-1");
		} catch (Exception e) {
			Log.e("=====err", "genProductArgs fail, ex = " + e.getMessage());
			return null;
		}
		return packageSign;
	}
	
	private String genNonceStr() {
		Random random = new Random();
		// The nonce is the 32-character MD5 hex of a random integer from 0 to 9999, so at most
		// 10000 distinct values can occur.
		return Md5Util.md5Hex(String.valueOf(random.nextInt(10000)).getBytes());
	}
	
	private long genTimestamp() {
		// Whole seconds since the Unix epoch, as the pay request timestamp.
		return System.currentTimeMillis() / 1000;
	}

	public String buildAlipayOrder(String subject, String body, String price) {
		// Builds key="value" pairs joined by &; outTradeNo is read from the field, so it must be
		// set before payWithAlipay runs, and subject, body and price are inserted as given.
		StringBuilder sb = new StringBuilder().append("partner=\"").append(ZhiFuBaoBean.getPARTNER())
				.append("\"");
		sb.append("&seller_id=\"").append(ZhiFuBaoBean.getSELLER()).append("\"");
		sb.append("&out_trade_no=\"").append(outTradeNo).append("\"");
		sb.append("&subject=\"").append(subject).append("\"");
		sb.append("&body=\"").append(body).append("\"");
		sb.append("&total_fee=\"").append(price).append("\"");
		sb.append("&notify_url=\"http://203.0.113.10:8080/shop/app/alipay/notifyUrlServlet.do\"");
		sb.append("&service=\"mobile.securitypay.pay\"");
		sb.append("&payment_type=\"1\"");
		sb.append("&_input_charset=\"utf-8\"");
		sb.append("&it_b_pay=\"30m\"");
		sb.append("&return_url=\"m.alipay.com\"");
		return sb.toString();
	}

	public Map<String, String> parseXmlToMap(String string) {
		try {
			Map<String, String> xmlMap = new HashMap<String, String>();
			// 创建xml解析器
			XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setInput(new StringReader(string));

			int event = xmlPullParser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				String nodeName = xmlPullParser.getName();
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					// Every element except the <xml> root maps its name to its text; a repeated
					// name keeps the last value, and an element with child tags makes nextText
					// throw, which ends in a null result.
					if (!"xml".equals(nodeName))
						xmlMap.put(nodeName, xmlPullParser.nextText());
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				event = xmlPullParser.next();
			}
			return xmlMap;
		} catch (Exception e) {
			Log.e("orion", e.toString());
		}
		// Null on any parse error, so callers must handle a missing map.
		return null;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		/** 回退按钮 */
		case R.id.servicepayment_back:
			finish();
			break;
		/** 立即支付 */
		case R.id.pay_button:// 支付
			LogUtil.info("payMoney===" + totalPrice);
			// A true result means checking failed and no order was sent.
			if (validateAndPay()) {
				return;
			}
			break;
		/** 减号 */
		case R.id.minus_img: // 减号
			// May briefly reach 0; refreshQuantity raises it back to 1.
			buyCount--;
			refreshQuantity();
			break;
		/** 加号 */
		case R.id.plus_img:
			buyCount++;
			refreshQuantity();
			break;
		/** 隐藏规格布局 */
		case R.id.hide_popup_button:
			popupLayout.setVisibility(View.GONE);
			break;
		/** 显示规格布局 */
		case R.id.show_popup_button:
			popupLayout.setVisibility(View.VISIBLE);
			break;
		/** 选择选项1 */
		case R.id.rl7:
			// Clearing comes first because it sets payEnabled false and unchecks all icons; the
			// option's own flag, payEnabled and icon are set again afterwards.
			clearOptionSelection();
			option1Selected = true;
			payEnabled = true;
			updatePayButton();
			option1Check.setImageResource(R.drawable.check2);
			break;
		/** 选择选项2 */
		case R.id.rl9:
			clearOptionSelection();
			option2Selected = true;
			payEnabled = true;
			updatePayButton();
			option2Check.setImageResource(R.drawable.check2);
			break;
		/** 选择选项3 */
		case R.id.rl11:
			clearOptionSelection();
			option3Selected = true;
			payEnabled = true;
			updatePayButton();
			option3Check.setImageResource(R.drawable.check2);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering the WeChat app id before the layout loads leaves wxApi ready for any later
		// pay request.
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		setContentView(R.layout.activity_beautypay);
		// payReq and signLog must exist before prepareWxPay or signRequestLogged runs, or those
		// methods hit null.
		payReq = new PayReq();
		signLog = new StringBuffer();
		// Intent values must be read before showGoodsInfo draws them, and views bound before
		// listeners are attached.
		readIntentExtras();
		bindViews();
		showGoodsInfo();
		setListeners();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on every edit of the name or phone box, so the pay button follows the field
		// contents as they are typed.
		updatePayButton();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	/** 清除所有选项的勾选 */
	public void clearOptionSelection() {
		option1Check.setImageResource(R.drawable.check1);
		option2Check.setImageResource(R.drawable.check1);
		option3Check.setImageResource(R.drawable.check1);
		option1Selected = false;
	
		option2Selected = false;
	
		option3Selected = false;
		// After clearing, pay stays disabled until an option click sets payEnabled back to true.
		payEnabled = false;
	}
	
	public void commitOrder(int advertid, int ordertype, int memberid,
			int vendorid, int paykind, String servicetime, String clientname, String clientphoneno, String clientaddress, String message, int goodsId, int qty, int usepoint, int ticketid) {

		Map<String, String> params = new HashMap<String, String>();
		// 转义备注中的反斜杠和引号，避免破坏json结构
		String escapedMessage = message == null ? null : message.replace("\\", "\\\\").replace("\"", "\\\"");
		// Builds the order as JSON-like text with unquoted keys; the note is escaped for
		// backslashes and quotes, the name, phone and address go through RequestBuilder.escape,
		// and servicetime is inserted as given.
		String jsonstr = "{" +
							"advertid:" + advertid + ", " +
							"ordertype:" + ordertype + ", " +
							"memberid:" + memberid + ", " +
							"vendorid:" + vendorid + ", " +
							"paykind:" + paykind + ", " +
							"servicetime:\"" + servicetime + "\", " +
							"clientname:\"" + RequestBuilder.escape(clientname) + "\", " +
							"clientphoneno:\"" + RequestBuilder.escape(clientphoneno) + "\", " +
							"clientaddress:\"" + RequestBuilder.escape(clientaddress) + "\", " +
							"message:\"" + escapedMessage + "\", " +
							"goods:" + "[" +
								"{" +
									"goodsid:" + goodsId + ", " +
									"qty:" + qty + ", " +
									"usepoint:" + usepoint + ", " +
									"ticketid:" + ticketid +
								"}" +
							"]" +
						"}";
		LogUtil.info("commitOrder---->jsonstr==" + jsonstr);
		// The order text is Base64-encoded from its default-charset bytes and sent as the data
		// string of a "createsorder" request.
		params.put("json", "{" + "\"name\":" + "\"createsorder\"," + "\"data\":\"" + Base64Util.encode(jsonstr.getBytes()) + "\"}");
		// PayOrderCallback is handed this activity when the POST to BaseInfo.SERVICE_URL starts.
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(), new PayOrderCallback(this));
	}

	public String getSignType() {
		return "sign_type=\"RSA\"";
	}

	public String rsaSign(String content) {
		// Signs the Alipay order string with the private key from ZhiFuBaoBean; payWithAlipay
		// URL-encodes the result before appending it.
		return RsaUtil.signWithRsa(content, ZhiFuBaoBean.getRSA_PRIVATE());
	}

	/**
	 * Built at field initialisation with a reference to this activity.
	 */
	Handler handler = new GoodsPayHandler(this);

}
